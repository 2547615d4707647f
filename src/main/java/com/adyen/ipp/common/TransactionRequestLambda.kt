/*
 * A two-argument suspend lambda bound to a TransactionCaptureProcessor and one TransactionRequest;
 * create, invoke and invokeSuspend are external methods bound when the companion loads.
 * Construction goes through two static helpers. The first turns the owner, request and
 * continuation into an array, and the private constructor reads the arity (slot 1, a Value) and
 * completion (slot 3) from it for SuspendLambda. The second helper, run from init, receives the
 * new lambda and that same array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.model.TransactionRequest
import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// Native code supplies the arity and completion handed to the super constructor.
internal class TransactionRequestLambda private constructor(
    @JvmField val owner: TransactionCaptureProcessor,
    @JvmField val request: TransactionRequest,
    prepared: Array<Any?>,
) : SuspendLambda((prepared[1] as Value).i, prepared[3] as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the lambda's state machine, kept between suspensions.
     */
    @JvmField
    var label: Int = 0

    /**
     * A public field with no Kotlin writer in this class; the external methods are the code here
     * that can set it.
     */
    @JvmField
    var argTransaction: Any? = null

    /**
     * Public entry point; callers never supply the prepared array.
     */
    constructor(
        owner: TransactionCaptureProcessor,
        request: TransactionRequest,
        continuation: Continuation<Any?>?,
    ) : this(owner, request, `$ipp_pc$B93a143c2`(owner, request, continuation))

    init {
        // Runs only after SuspendLambda is built, so the helper receives a fully constructed
        // lambda.
        `$ipp_pc$E93a143c2`(this, prepared)
    }

    public external override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit>

    public external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Binds the native methods of this class.
        init {
            Loader.l(2133554894)
        }

        // The returned array must carry a Value in slot 1 and a completion or null in slot 3, or
        // the constructor's casts fail.
        @JvmStatic
        private external fun `$ipp_pc$B93a143c2`(
            owner: TransactionCaptureProcessor,
            request: TransactionRequest,
            continuation: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E93a143c2`(lambda: Any?, prepared: Any?)
    }
}
