/*
 * Saved state of a suspended MutexHolder call that uses a kotlinx Mutex: a value, the mutex, an
 * index, a step counter, the resume result and the label. It has LockedContinuation's fields plus
 * step, with a MutexHolder owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class SyncedContinuation(
    @JvmField val owner: MutexHolder,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var value: Any? = null

    @JvmField
    var mutex: Mutex? = null

    @JvmField
    var index: Int = 0

    /**
     * A second counter kept beside index across suspension.
     */
    @JvmField
    var step: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Binds the native methods of this class.
        init {
            Loader.l(1926676305)
        }
    }
}
