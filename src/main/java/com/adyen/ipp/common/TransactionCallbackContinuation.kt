/*
 * Continuation frame tied to CheckoutPosRepositoryImpl. It holds two spilled slots, the resume
 * value and a label, and its invokeSuspend is native. The companion initializer calls Loader.l
 * when the class loads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TransactionCallbackContinuation(
    @JvmField val captureProcessor: CheckoutPosRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var spilledFirst: Any? = null
    @JvmField var spilledSecond: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1206513184)
        }
    }
}
