/*
 * One-argument suspend lambda bound to a PaymentRequestHandler and a TransactionCallback, with
 * create, invoke and invokeSuspend native. As a Function1, it takes only its continuation.
 * Construction goes through a native helper that returns a state array. The private constructor
 * reads the arity from slot 1 and the completion from slot 3, and the init block passes the
 * instance and array to a second native call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.model.TransactionCallback
import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

internal class TransactionCallbackLambda private constructor(
    @JvmField val paymentRequestHandler: PaymentRequestHandler,
    @JvmField val callback: TransactionCallback,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>?), Function1<Any?, Any?> {
    /**
     * These slots, one of them typed to hold a PaymentRequestHandler, are not used by Kotlin code
     * here. They hold values kept across a suspension of the native body.
     */
    @JvmField var spilledFirst: Any? = null
    @JvmField var spilledHandler: PaymentRequestHandler? = null
    @JvmField var spilledSecond: Any? = null
    @JvmField var label: Int = 0

    constructor(
        paymentRequestHandler: PaymentRequestHandler,
        callback: TransactionCallback,
        continuation: Continuation<*>
    ) : this(
        paymentRequestHandler,
        callback,
        `$ipp_pc$B36995fa2`(paymentRequestHandler, callback, continuation)
    )

    init {
        // Native code completes the construction.
        `$ipp_pc$E36995fa2`(this, state)
    }

    external override fun create(completion: Continuation<*>): Continuation<Unit>
    external override fun invoke(p1: Any?): Any?
    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            // Called when the class is loaded, before the native helper in the secondary
            // constructor runs.
            Loader.l(1214969669)
        }

        @JvmStatic
        private external fun `$ipp_pc$B36995fa2`(
            p0: PaymentRequestHandler,
            p1: TransactionCallback,
            p2: Continuation<*>
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E36995fa2`(p0: Any?, p1: Any?)
    }
}
