/*
 * Declares the suspending operations that both InPersonPaymentsClient and InPersonPaymentsHandler
 * extend, so the caller side and the handler side share one set of calls. Every operation returns
 * a Result whose error side is a Throwable, so a failure comes back as a value for the caller to
 * check.
 */
package com.adyen.ipp.ipc

import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.diagnosis.DiagnosisResult
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.adyen.ipp.api.payment.TransactionStatusRequest
import com.adyen.ipp.api.payment.TransactionStatusResult
import com.adyen.ipp.core.logging.api.RemoteLog
import com.github.michaelbull.result.Result

interface InPersonPaymentsRemote {

    suspend fun warmUp(): Result<Unit, Throwable>

    suspend fun getVersion(): Result<Unit, Throwable>

    suspend fun getConnectionState(): Result<String, Throwable>

    suspend fun connect(): Result<Unit, Throwable>

    suspend fun disconnect(): Result<Unit, Throwable>

    suspend fun sendLog(log: RemoteLog): Result<Unit, Throwable>

    suspend fun queryTransactionStatus(request: TransactionStatusRequest): Result<TransactionStatusResult, Throwable>

    suspend fun reverseTransaction(request: TransactionReversalRequest): Result<PaymentResult, Throwable>

    /**
     * The star projection leaves the returned interface's type argument unknown to callers, who
     * must narrow it themselves.
     */
    suspend fun setPaymentInterface(type: PaymentInterfaceType): Result<PaymentInterface<*>, Throwable>

    suspend fun runDiagnosis(request: DiagnosisRequest): Result<DiagnosisResult, Throwable>
}
