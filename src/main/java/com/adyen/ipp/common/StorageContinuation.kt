/*
 * Holds the state of a suspended call on a TransactionCaptureProcessor, using a state index and
 * three saved slots. invokeSuspend is external, and Loader.l runs once when the class is
 * initialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation

class StorageContinuation(
    val processor: TransactionCaptureProcessor,
    continuation: Continuation<*>?
) :
    ContinuationImpl(continuation as Continuation<Any?>?) {
    var stateIndex = 0
    var savedRecord: Any? = null
    var savedItem: Any? = null
    var savedValue: Any? = null

    companion object {
        init {
            Loader.l(334382138)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
