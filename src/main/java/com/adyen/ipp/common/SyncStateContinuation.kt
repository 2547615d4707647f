/*
 * Holds the suspended state of an OnlineTransactionManagerImpl coroutine in five untyped slots
 * plus a resume label, used by the external invokeSuspend. Loader.l runs once when the class is
 * initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SyncStateContinuation(
    val owner: OnlineTransactionManagerImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var valueA: Any? = null
    var valueB: Any? = null
    var valueC: Any? = null
    var valueD: Any? = null
    var valueE: Any? = null
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(960891958)
        }
    }
}
