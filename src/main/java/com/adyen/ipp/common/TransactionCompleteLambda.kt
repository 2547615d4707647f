/*
 * Wraps a TransactionCaptureProcessor, a TransactionCompleteRequest and a transaction id as a
 * two-argument suspend lambda, so create takes a receiver value besides the completion and invoke
 * takes two arguments. All three bodies are native methods, and the label plus one untyped slot
 * are public fields for its resumable state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.model.TransactionCompleteRequest
import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class TransactionCompleteLambda private constructor(
    @JvmField val service: TransactionCaptureProcessor,
    @JvmField val request: TransactionCompleteRequest,
    @JvmField val transactionId: String,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[4] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var `L$0`: Any? = null

    /**
     * The native builder gets the same three values and the completion. The returned array gives
     * the arity from element 1 and the completion from element 4, and init passes this lambda and
     * the array to the second native helper.
     */
    constructor(
        service: TransactionCaptureProcessor,
        request: TransactionCompleteRequest,
        transactionId: String,
        completion: Continuation<Any?>?,
    ) : this(service, request, transactionId, `$ipp_pc$B32fdb1de`(service, request, transactionId, completion))

    init {
        `$ipp_pc$E32fdb1de`(this, state)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(1758261134)
        }

        @JvmStatic
        private external fun `$ipp_pc$B32fdb1de`(
            service: TransactionCaptureProcessor,
            request: TransactionCompleteRequest,
            transactionId: String,
            completion: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E32fdb1de`(lambda: Any?, state: Any?)
    }
}
