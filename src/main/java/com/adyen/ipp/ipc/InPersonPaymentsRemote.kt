package com.adyen.ipp.ipc

import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.adyen.ipp.api.payment.TransactionStatusRequest
import com.adyen.ipp.core.logging.api.RemoteLog
import com.github.michaelbull.result.Result

/**
 * Operations shared by the client and handler sides; every call suspends.
 */
interface InPersonPaymentsRemote {

    /**
     * Failure comes back as an error Result holding the Throwable.
     */
    suspend fun warmUp(): Result<Unit, Throwable>

    suspend fun getVersion(): InPersonPaymentsVersion

    suspend fun getConnectionState(): InPersonPaymentsConnectionState

    suspend fun connect()

    suspend fun disconnect()

    suspend fun sendLog(log: RemoteLog)

    /**
     * Nullable response, unlike reverseTransaction, so callers must handle null.
     */
    suspend fun queryTransactionStatus(request: TransactionStatusRequest): TransactionStatusResponse?

    suspend fun reverseTransaction(request: TransactionReversalRequest): TransactionReversalResponse

    suspend fun setPaymentInterface(type: PaymentInterfaceType)

    suspend fun runDiagnosis(request: DiagnosisRequest): DiagnosisResponse
}
