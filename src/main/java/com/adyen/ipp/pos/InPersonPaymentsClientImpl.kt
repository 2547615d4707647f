/*
 * Turns each payment-client call into one request over a coroutine messenger, identified by a
 * distinct integer code and carrying its argument in a Bundle under a fixed key, then converts the
 * reply Bundle into a Result. Every suspend method funnels its reply through the private toResult,
 * which checks for an error before extracting a value, so each caller only supplies how to read
 * its own value type. Binding to the service happens in handleIntent, and the remaining contract
 * members are forwarded unchanged to the wrapped messenger through delegation.
 */
package com.adyen.ipp.pos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.adyen.ipp.api.InPersonPaymentsService
import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.diagnosis.DiagnosisResult
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.adyen.ipp.api.payment.TransactionStatusRequest
import com.adyen.ipp.api.payment.TransactionStatusResult
import com.adyen.ipp.core.api.android.bundleBuilder
import com.adyen.ipp.core.api.android.ipc.CoroutineMessengerClient
import com.adyen.ipp.core.api.android.ipc.CoroutineMessengerClientContract
import com.adyen.ipp.core.api.android.unitExtractor
import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.core.logging.api.RemoteLog
import com.adyen.ipp.core.logging.api.toIpcRemoteLog
import com.adyen.ipp.ipc.InPersonPaymentsClient
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

/**
 * Delegation means any CoroutineMessengerClientContract member not overridden here goes straight
 * to messengerClient, the same instance that carries every request below.
 */
class InPersonPaymentsClientImpl(
    val messengerClient: CoroutineMessengerClient,
) : InPersonPaymentsClient,
    CoroutineMessengerClientContract by messengerClient {

    override suspend fun setPaymentInterface(hardware: PaymentInterfaceType): Result<PaymentInterface<*>, Throwable> {
        // The parcelable is read with the raw PaymentInterface class and cast to the nullable
        // star-projected type; a null read is turned into an error by toResult rather than failing
        // here.
        return messengerClient.request(1, bundleOf("com.adyen.ipp.ipc.IN_PAYMENT_INTERFACE_TYPE" to hardware))
            .toResult { bundle, key -> BundleCompat.getParcelable(bundle, key, PaymentInterface::class.java) as PaymentInterface<*>? }
    }

    override suspend fun runDiagnosis(diagnosisRequest: DiagnosisRequest): Result<DiagnosisResult, Throwable> {
        return messengerClient.request(7, bundleOf("com.adyen.ipp.ipc.IN_DIAGNOSIS_REQUEST" to diagnosisRequest))
            .toResult { bundle, key -> BundleCompat.getParcelable(bundle, key, DiagnosisResult::class.java) }
    }

    override suspend fun reverseTransaction(paymentRequest: TransactionReversalRequest): Result<PaymentResult, Throwable> {
        return messengerClient.request(6, bundleOf("com.adyen.ipp.ipc.IN_REVERSAL_REQUEST" to paymentRequest))
            .toResult { bundle, key -> BundleCompat.getParcelable(bundle, key, PaymentResult::class.java) }
    }

    override suspend fun queryTransactionStatus(request: TransactionStatusRequest): Result<TransactionStatusResult, Throwable> {
        return messengerClient.request(10, bundleOf("com.adyen.ipp.ipc.IN_TRANSACTION_STATUS_REQUEST" to request))
            .toResult { bundle, key -> BundleCompat.getParcelable(bundle, key, TransactionStatusResult::class.java) }
    }

    override suspend fun sendLog(remoteLog: RemoteLog): Result<Unit, Throwable> {
        val ipcRemoteLog = remoteLog.toIpcRemoteLog()
        val args = bundleBuilder()
        // The log is stored under the simple name of its IPC class
        val logKey = requireNotNull(IpcLogger.IpcRemoteLog::class.simpleName)
        args.putParcelable(logKey, ipcRemoteLog)
        return messengerClient.request(9, args)
            .toResult { bundle, key -> unitExtractor(bundle, key) }
    }

    override suspend fun connect(): Result<Unit, Throwable> {
        return messengerClient.request(4)
            .toResult { bundle, key -> unitExtractor(bundle, key) }
    }

    override suspend fun disconnect(): Result<Unit, Throwable> {
        return messengerClient.request(3)
            .toResult { bundle, key -> unitExtractor(bundle, key) }
    }

    override suspend fun getConnectionState(): Result<String, Throwable> {
        return messengerClient.request(2)
            .toResult { bundle, key -> bundle.getString(key) }
    }

    override suspend fun getVersion(): Result<Unit, Throwable> {
        return messengerClient.request(5)
            .toResult { bundle, key -> unitExtractor(bundle, key) }
    }

    override suspend fun warmUp(): Result<Unit, Throwable> {
        return messengerClient.request(8)
            .toResult { bundle, key -> unitExtractor(bundle, key) }
    }

    override fun handleIntent(context: Context, intent: Intent): Boolean {
        // The incoming intent is not used to bind; it rides as an extra inside a new explicit
        // intent for InPersonPaymentsService, and the Boolean from bind is returned as is.
        val authenticationIntent = Intent(context, InPersonPaymentsService::class.java)
            .putExtra("com.adyen.ipp.ipc.EXTRA_AUTH_SERVICE_INTENT", intent)
        return messengerClient.bind(context, authenticationIntent)
    }

    // Reads the error or the value from a reply bundle; a missing value becomes an error.
    private inline fun <T : Any> Bundle?.toResult(extract: (Bundle, String) -> T?): Result<T, Throwable> {
        // A null reply is not turned into Err: requireNotNull throws IllegalArgumentException
        // straight out of the calling suspend method.
        val bundle = requireNotNull(this)
        val result: Result<T?, Throwable> =
            if (bundle.containsKey("com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR")) {
                Err(
                    requireNotNull(
                        BundleCompat.getSerializable(
                            bundle,
                            "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_ERROR",
                            Throwable::class.java,
                        )
                    )
                )
            } else {
                // The extracted value may still be null at this point; it is only rejected in the
                // check below.
                Ok(extract(bundle, "com.adyen.ipp.core.android.BUNDLE_EXTRA_RESULT_VALUE"))
            }
        if (result.isOk) {
            return try {
                // Example: a reply with neither key gives Ok(null) above, and this throw, caught
                // just below, turns it into Err(IllegalStateException).
                val value = result.value ?: throw IllegalStateException("Result value cannot be null!")
                Ok(value)
            } catch (e: Throwable) {
                Err(e)
            }
        }
        return Err(result.error)
    }
}
