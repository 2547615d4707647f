/*
 * Handles IPC messages by mapping each integer code to one method of the delegated
 * InPersonPaymentsRemote and returning its result as a Bundle. Codes 1, 6, 7, 9 and 10 first read
 * a Parcelable argument from the incoming Bundle under a fixed key. Any exception is turned into
 * an Err Bundle, except cancellation, which is rethrown.
 */
package com.adyen.ipp.pos

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.adyen.ipp.api.diagnosis.DiagnosisRequest
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.adyen.ipp.api.payment.TransactionStatusRequest
import com.adyen.ipp.core.api.android.toBundle
import com.adyen.ipp.core.logging.api.IpcLogger
import com.adyen.ipp.core.logging.api.RemoteLog
import com.adyen.ipp.ipc.InPersonPaymentsHandler
import com.adyen.ipp.ipc.InPersonPaymentsRemote
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.getError
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.runCatching
import java.util.concurrent.CancellationException

/**
 * Every InPersonPaymentsRemote method not overridden here is forwarded to remote, so handleMessage
 * calls straight through to it.
 */
class IpcPaymentsHandler(private val remote: InPersonPaymentsRemote) :
    InPersonPaymentsHandler,
    InPersonPaymentsRemote by remote {
    /**
     * Unknown codes are not treated as errors; they return Bundle.EMPTY.
     */
    override suspend fun handleMessage(what: Int, data: Bundle): Bundle {
        val result = runCatching {
            when (what) {
                4 -> connect().toBundle()
                3 -> disconnect().toBundle()
                2 -> getConnectionState().toBundle()
                5 -> getVersion().toBundle()
                8 -> warmUp().toBundle()
                7 -> {
                    // If the request is missing, requireNotNull throws, runCatching catches it,
                    // and the caller gets an Err Bundle. For example, code 7 with an empty Bundle
                    // returns an Err Bundle instead of throwing.
                    val request = requireNotNull(
                        BundleCompat.getParcelable(
                            data,
                            "com.adyen.ipp.ipc.IN_DIAGNOSIS_REQUEST",
                            DiagnosisRequest::class.java
                        )
                    )
                    runDiagnosis(request).toBundle()
                }

                1 -> {
                    val type = requireNotNull(
                        BundleCompat.getParcelable(
                            data,
                            "com.adyen.ipp.ipc.IN_PAYMENT_INTERFACE_TYPE",
                            PaymentInterfaceType::class.java
                        )
                    )
                    setPaymentInterface(type).toBundle()
                }

                9 -> {
                    // The key here is the class's simple name rather than a fixed string;
                    // simpleName is nullable, hence the extra requireNotNull.
                    val log: RemoteLog = requireNotNull(
                        BundleCompat.getParcelable(
                            data,
                            requireNotNull(IpcLogger.IpcRemoteLog::class.simpleName),
                            IpcLogger.IpcRemoteLog::class.java
                        )
                    )
                    sendLog(log).toBundle()
                }

                6 -> {
                    val request = requireNotNull(
                        BundleCompat.getParcelable(
                            data,
                            "com.adyen.ipp.ipc.IN_REVERSAL_REQUEST",
                            TransactionReversalRequest::class.java
                        )
                    )
                    reverseTransaction(request).toBundle()
                }

                10 -> {
                    val request = requireNotNull(
                        BundleCompat.getParcelable(
                            data,
                            "com.adyen.ipp.ipc.IN_TRANSACTION_STATUS_REQUEST",
                            TransactionStatusRequest::class.java
                        )
                    )
                    queryTransactionStatus(request).toBundle()
                }

                else -> Bundle.EMPTY
            }
        }

        // Cancellation is checked before getOrElse so it propagates to the coroutine instead of
        // being sent back as an ordinary error.
        val error = result.getError()
        if (error is CancellationException) {
            throw error
        }
        // Only failures other than cancellation reach this point, so the caller receives a Bundle
        // either way.
        return result.getOrElse {
            Err(it).toBundle()
        }
    }
}
