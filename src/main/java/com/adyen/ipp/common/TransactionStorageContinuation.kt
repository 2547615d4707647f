/*
 * Continuation frame tied to PaymentRequestHandler, with one spilled slot, the resume value and a
 * label. Its invokeSuspend is native, and the companion initializer calls Loader.l when the class
 * loads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TransactionStorageContinuation(
    @JvmField val syncManager: PaymentRequestHandler,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var spilledValue: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1523758556)
        }
    }
}
