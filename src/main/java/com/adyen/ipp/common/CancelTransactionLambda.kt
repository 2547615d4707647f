/*
 * Models a suspend lambda holding a capture processor, a cancel request and a transaction
 * reference, with its create, invoke and resume steps all done by external native methods.
 * Construction happens in two phases: a native helper first builds a state array that feeds the
 * SuspendLambda base, and a second helper then receives the new instance together with that array.
 * The companion's loader call runs at class initialization, before either helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.model.TransactionCancelRequest

import ipp_pc.Loader
import ipp_pc.Value

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("BlockingMethodInNonBlockingContext")
class CancelTransactionLambda private constructor(
    processor: TransactionCaptureProcessor,
    cancelRequest: TransactionCancelRequest,
    transactionReference: String,
    nativeState: Array<Any?>
) : SuspendLambda(
    // Arity and completion are supplied by the native constructor helper.
    (nativeState[1] as Value).i,
    nativeState[4] as Continuation<Any?>?
), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    @JvmField
    val processor: TransactionCaptureProcessor = processor

    @JvmField
    val cancelRequest: TransactionCancelRequest = cancelRequest

    @JvmField
    val transactionReference: String = transactionReference

    /**
     * Kotlin allows no statements before delegating to another constructor, so the state array is
     * built inside the delegation call itself.
     */
    constructor(
        processor: TransactionCaptureProcessor,
        cancelRequest: TransactionCancelRequest,
        transactionReference: String,
        continuation: Continuation<Any?>?
    ) : this(
        processor,
        cancelRequest,
        transactionReference,
        `$ipp_pc$Bf92c7fe3`(processor, cancelRequest, transactionReference, continuation)
    )

    init {
        // This runs after the field initializers above, so all three values are already assigned
        // when the native initializer receives this.
        `$ipp_pc$Ef92c7fe3`(this, nativeState)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-1461326403)
        }

        @JvmStatic
        private external fun `$ipp_pc$Bf92c7fe3`(
            processor: TransactionCaptureProcessor,
            cancelRequest: TransactionCancelRequest,
            transactionReference: String,
            continuation: Continuation<Any?>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Ef92c7fe3`(target: Any?, state: Any?)
    }
}
