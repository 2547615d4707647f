/*
 * Holds the suspended state of a TransactionCaptureProcessor coroutine in three untyped slots plus
 * a resume label, used by the external invokeSuspend. Loader.l runs once when the class is
 * initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TransactionSyncContinuation(
    val owner: TransactionCaptureProcessor,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var valueA: Any? = null
    var valueB: Any? = null
    var valueC: Any? = null
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1576185687)
        }
    }
}
