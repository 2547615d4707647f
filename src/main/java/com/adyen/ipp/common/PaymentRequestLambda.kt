/*
 * Wraps a ContinuationOwner, a request id and a PaymentInterface as a one-argument suspend lambda.
 * Its create, invoke and invokeSuspend are native, and the four untyped slots and the label are
 * public fields that the native code can read and write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.model.PaymentInterface
import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PaymentRequestLambda private constructor(
    @JvmField val handler: ContinuationOwner,
    @JvmField val requestId: String,
    @JvmField val payment: PaymentInterface,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[4] as Continuation<Any?>?), Function1<Any?, Any?> {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var `L$2`: Any? = null

    @JvmField
    var `L$3`: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * All three values go both to the native builder and to the primary constructor. The returned
     * array supplies the arity from element 1 and the completion from element 4, and init hands
     * this lambda and the array to the second native helper.
     */
    constructor(
        handler: ContinuationOwner,
        requestId: String,
        payment: PaymentInterface,
        completion: Continuation<Any?>?,
    ) : this(handler, requestId, payment, `$ipp_pc$B978c8728`(handler, requestId, payment, completion))

    init {
        `$ipp_pc$E978c8728`(this, state)
    }

    external override fun create(completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(1200047536)
        }

        @JvmStatic
        private external fun `$ipp_pc$B978c8728`(
            handler: ContinuationOwner,
            requestId: String,
            payment: PaymentInterface,
            completion: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E978c8728`(lambda: Any?, state: Any?)
    }
}
