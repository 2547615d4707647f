/*
 * Declares how a locally detected ErrorCondition, together with the payment, diagnosis or reversal
 * request that failed, is turned into a NexoResponseWrapper reply.
 */
package com.adyen.ipp.api.internal.payment.error

import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.internal.payment.model.NexoResponseWrapper
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.payment.TransactionReversalRequest
import java.time.Instant
import java.util.UUID

interface ErrorResponseGenerator {
    /**
     * The date and transactionID defaults are evaluated on each call that omits them, giving the
     * current instant and a fresh random UUID string.
     */
    fun generateLocalPaymentNexoError(
        error: ErrorCondition,
        transactionRequest: TransactionRequest,
        traceParent: String,
        pspReference: String,
        date: Instant = Instant.now(),
        transactionID: String = UUID.randomUUID().toString(),
    ): NexoResponseWrapper

    fun generateLocalDiagnosisNexoError(
        error: ErrorCondition,
        diagnosisRequest: DiagnosisRequest,
        isOnlineRequest: Boolean,
    ): NexoResponseWrapper

    /**
     * Unlike the payment variant, traceParent and pspReference are optional here and default to
     * null.
     */
    fun generateLocalReversalNexoError(
        error: ErrorCondition,
        transactionRequestReversal: TransactionReversalRequest,
        traceParent: String? = null,
        pspReference: String? = null,
        date: Instant = Instant.now(),
        transactionID: String = UUID.randomUUID().toString(),
    ): NexoResponseWrapper
}
