package com.adyen.ipp.api.internal.payment

import com.adyen.ipp.api.internal.payment.model.CheckoutPosError
import com.adyen.ipp.api.internal.payment.model.FirmwareDownloadProgressListener
import com.adyen.ipp.api.internal.payment.model.SafTransactionRequest
import com.adyen.ipp.api.internal.payment.model.SafTransactionResponse
import com.adyen.ipp.api.internal.payment.model.TransactionCallback
import com.adyen.ipp.api.internal.payment.model.TransactionCancelRequest
import com.adyen.ipp.api.internal.payment.model.TransactionCaptureRequest
import com.adyen.ipp.api.internal.payment.model.TransactionCompleteRequest
import com.adyen.ipp.api.internal.payment.model.TransactionRequest
import com.adyen.ipp.api.internal.payment.model.TransactionResult
import com.github.michaelbull.result.Result

/**
 * Every call suspends and returns a Result. Success carries the payload: firmware bytes,
 * TransactionResult, SafTransactionResponse or Unit. Failure carries a CheckoutPosError. Capture,
 * cancel and complete act on an existing payment by its traceId, while the SAF call takes the
 * traceId of the transaction it creates, together with an attestation token.
 */
internal interface CheckoutPosRepository {
    /**
     * Download DLL at given path
     *
     * @param firmwarePath path (from firmware manifest) of the DLL
     * @return A Result containing either the DLL as a ByteArray if the request was successful, or a [CheckoutPosError] if it could not be performed.
     */
    suspend fun downloadFirmware(firmwarePath: String, listener: FirmwareDownloadProgressListener): Result<ByteArray, CheckoutPosError>

    /**
     * Processes and sends transaction result to the backend
     *
     * @param callback transaction callback with transaction result data
     *
     * @return A Result containing either the TransactionResult as a [TransactionResult] if the request was successful, or a [CheckoutPosError] if it could not be performed.
     */
    suspend fun transactionCallback(
        callback: TransactionCallback,
        state: String
    ): Result<TransactionResult, CheckoutPosError>

    /**
     * Requests capture of the payment with given traceId
     *
     * @param traceId trace id of the payment to capture
     *
     * @return A Result containing either Unit if the request was successful, or a [CheckoutPosError] if it could not be performed.
     */
    suspend fun transactionCapture(
        traceId: String,
        request: TransactionCaptureRequest
    ): Result<Unit, CheckoutPosError>

    /**
     * Requests a cancellation of a given payment with given traceId
     *
     * @param traceId trace id of the payment to be cancelled
     *
     * @return A Result containing either Unit if the request was successful, or a [CheckoutPosError] if it could not be performed.
     */
    suspend fun transactionCancel(
        traceId: String,
        request: TransactionCancelRequest
    ): Result<Unit, CheckoutPosError>

    /**
     * Issues a request to Checkout POS to prepare for the given type of payment
     * and returns the associated response.
     *
     * @param request Data required to start the transaction
     *
     * @return A Result containing either [TransactionResult] if the request was successful, or a [CheckoutPosError] if it could not be performed.
     */
    suspend fun transactionStart(request: TransactionRequest): Result<TransactionResult, CheckoutPosError>

    /**
     * Completes a previous transaction in case of dual message system for card transactions or single message system for gift card transactions.
     *
     * @param traceId trace id of the payment
     * @param request data required for complete transaction request including result of user interaction
     *
     * @return A Result containing either Unit if the request was successful, or a [CheckoutPosError] if it could not be performed.
     */
    @Deprecated(
        message = "Legacy completion is a compatibility fallback when explicit finalization endpoints are disabled " +
            "or a persisted transaction lacks a finalization intent. Use transactionCapture or transactionCancel " +
            "for enabled explicit finalization flows."
    )
    /**
     * This is one of three ways to finalize a traceId, along with capture and cancel. It stays in
     * use only for the fallback cases in the deprecation message. Choosing it means first checking
     * whether explicit finalization is enabled and whether the persisted transaction has a
     * finalization intent.
     */
    suspend fun transactionComplete(
        traceId: String,
        request: TransactionCompleteRequest
    ): Result<Unit, CheckoutPosError>

    /**
     * Submits an SAF transaction request
     *
     * @param traceId unique identifier of the SAF transaction to be created
     * @param request data required for SAF transaction request building
     * @param attestationToken attestation token sent with the request
     *
     * @return A Result containing either the SaF request parameters as a [SafTransactionResponse] if the request was successful, or a [CheckoutPosError] if it could not be performed.
     */
    suspend fun transactionSaf(
        traceId: String,
        request: SafTransactionRequest,
        attestationToken: String
    ): Result<SafTransactionResponse, CheckoutPosError>
}
