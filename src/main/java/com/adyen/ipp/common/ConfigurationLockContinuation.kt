/*
 * Holds the suspended state of a coroutine run for a ResultHolder: the held Mutex, the last
 * resumed result and the label of the resume point, all used by the external invokeSuspend. The
 * companion's initializer calls Loader.l once when the class is initialized, before any instance
 * exists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class ConfigurationLockContinuation(
    val owner: ResultHolder,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var lock: Mutex? = null
    var result: Any? = null
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(897738376)
        }
    }
}
