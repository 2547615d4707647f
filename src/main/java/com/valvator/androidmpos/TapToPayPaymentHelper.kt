/*
 * Runs Tap to Pay card payments and reversals through the InPersonPayments SDK from a fragment.
 * startPayment launches a main-thread coroutine. The coroutine gets a Tap to Pay payment
 * interface, builds a nexo JSON payment request and hands it to performTransaction. The outcome
 * arrives later at the registered result callback, and orderNum links the start of a payment to
 * that callback. Each payment failure logs diagnostics, marks the audit row FAILED under the
 * dash-free order number and sends an error response through AdyenUtil, while reversal outcomes
 * are only logged.
 */
package com.valvator.androidmpos

import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.api.payment.PaymentCallback
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.PaymentInterfaceType
import com.adyen.ipp.api.payment.PaymentResult
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.payment.TransactionReversalRequest
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.valvator.androidmpos.database.manager.TableXactionAudit
import com.valvator.androidmpos.payment.PaymentRequest
import com.valvator.androidmpos.payment.adyen.AdyenUtil
import com.valvator.androidmpos.payment.mcaccount.MerchAccManager
import com.valvator.androidmpos.util.Constants
import com.valvator.androidmpos.util.Utils
import java.util.Base64
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The fragment must be attached to a host before a payment reaches performTransaction, because
 * requireContext() throws otherwise; that exception is caught and reported as a failed payment.
 */
class TapToPayPaymentHelper : Fragment() {
    private val job = Job()
    /**
     * Both startPayment and voidFailedTransactions launch on this main-dispatcher scope, so their
     * work runs as children of the single job above.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Written by the private startPayment just before the transaction starts, and read when the
     * result arrives; it holds the most recently started order, so it is null if a result or
     * reversal failure arrives before any payment started.
     */
    private var orderNum: String? = null

    // Registered at construction so the launcher is available before the fragment starts
    private val resultLauncher: ActivityResultLauncher<Intent> =
        InPersonPayments.registerForPaymentResult(this, object : PaymentCallback {
            // On success the payload is Base64-decoded to JSON, parsed by Gson into a Map and
            // passed to AdyenUtil.onPaymentResult together with the current merchant account id
            // and an empty string.
            override fun onPaymentFinished(result: Result<PaymentResult>) {
                result.onSuccess { paymentResult ->
                    val paymentResultDecoded = String(Base64.getDecoder().decode(paymentResult.data))
                    logDiag("result success: order=${orderNum}, payloadLength=${paymentResult.data.length}")
                    Log.d("TapToPayPaymentHelper", "payment result payload = ${paymentResult.data}")
                    AdyenUtil.onPaymentResult(orderNum,
                        MposApp.getGson().fromJson(paymentResultDecoded, Map::class.java), MerchAccManager.getInstance().accountId, "")
                }.onFailure {
                    logFailure("result failure", it, orderNum)
                    // The audit table is keyed by the order number with dashes removed, for
                    // example "12-345" becomes "12345"; a null orderNum passes null through.
                    TableXactionAudit().updateAuditOnResponse(orderNum?.replace("-", ""), "", "FAILED")
                    AdyenUtil.sendPaymentResponse(AdyenUtil.getErrorResponse(it.message, orderNum, "UNKNOWN_RESPONSE"))
                }
            }
        })

    /**
     * Splits into interface creation here and request building in startPayment; a failure at
     * either step ends that payment with a FAILED audit row and an error response.
     */
    private suspend fun tryToMakePayment(paymentRequest: PaymentRequest) {
        logDiag(
            "interface request: order=${paymentRequest.orderNumber}, " +
                "manufacturer=${Build.MANUFACTURER}, model=${Build.MODEL}, sdk=${Build.VERSION.SDK_INT}"
        )

        // Use Tap to Pay payment interface type
        InPersonPayments.getPaymentInterface(PaymentInterfaceType.createTapToPayType())
            .onSuccess { paymentInterface ->
                logDiag("interface created: order=${paymentRequest.orderNumber}, " +
                        "interface=${paymentInterface.javaClass.simpleName}")
                // Calling a suspend function inside onSuccess is allowed because Result.onSuccess
                // is an inline function.
                startPayment(paymentInterface, paymentRequest)
            }
            .onFailure { error ->
                logFailure("interface creation failed", error, paymentRequest.orderNumber)
                TableXactionAudit().updateAuditOnResponse(paymentRequest.orderNumber.replace("-", ""), "", "FAILED")
                AdyenUtil.sendPaymentResponse(AdyenUtil.getErrorResponse(
                    Utils.getString(R.string.toast_t2p_interface_creation_failed), paymentRequest.orderNumber, "UNKNOWN_RESPONSE"))
            }
    }

    /**
     * Any exception thrown here, including the getOrThrow calls on the installation id and the
     * transaction request, lands in the catch block and becomes a failed payment.
     */
    private suspend fun startPayment(paymentInterface: PaymentInterface<*>, paymentRequest: PaymentRequest) {
        try {
            orderNum = paymentRequest.orderNumber
            val balanceAccounts = AdyenUtil.getBalanceAccounts(paymentRequest.lotId)
            // The installation id serves as the POIID in the nexo header.
            val installationId = InPersonPayments.getInstallationId().getOrThrow()
            logDiag("start payment: order=$orderNum, amount=${paymentRequest.totalAmount}, " +
                "lotId=${paymentRequest.lotId}, installationId=$installationId, balanceAccounts=${balanceAccounts.size}")
            // ServiceID and TransactionID are both the dash-free order number. SaleID is
            // "ValvaTor-" plus the machine ID.
            val nexoRequest = generateNexoRequest(
                paymentRequest.orderNumber.replace("-", ""),
                "ValvaTor-${Utils.getMachineID()}",
                paymentRequest.orderNumber.replace("-", ""),
                installationId,
                paymentRequest.totalAmount,
                AdyenUtil.getSaleToAcquireData(paymentRequest.totalAmount,
                    Utils.getSetting(Constants.ADYEN_CURRENCY
                ), balanceAccounts, orderNum))
            logDiag("perform transaction: order=$orderNum, nexoLength=${nexoRequest.length}")
            // This only launches the payment flow; the result reaches the callback on
            // resultLauncher, not this method.
            InPersonPayments.performTransaction(
                requireContext(),
                resultLauncher, paymentInterface,
                TransactionRequest.create(nexoRequest).getOrThrow(),
                MerchantUiParameters.create())
        } catch (t: Throwable) {
            logFailure("perform transaction exception", t, paymentRequest.orderNumber)
            TableXactionAudit().updateAuditOnResponse(paymentRequest.orderNumber.replace("-", ""), "", "FAILED")
            AdyenUtil.sendPaymentResponse(AdyenUtil.getErrorResponse(
                t.message ?: "Tap to Pay transaction start failed",
                paymentRequest.orderNumber,
                "UNKNOWN_RESPONSE"
            ))
        }
    }

    /**
     * Entry point for callers; the returned Job lets the caller wait for or cancel the start of
     * the payment, not for its final result.
     */
    fun startPayment(paymentRequest: PaymentRequest): Job {
        return uiScope.launch {
            tryToMakePayment(paymentRequest)
        }
    }

    /**
     * Voids failed transactions by creating and sending a reversal request.
     *
     * @param referenceId The transaction ID of the failed transaction.
     */
    fun voidFailedTransactions(referenceId: String) {
        // Unlike payments, a reversal failure only writes to the logs; no audit update or payment
        // response is sent.
        uiScope.launch {
            try {
                val installationId = InPersonPayments.getInstallationId().getOrThrow()
                // Each reversal gets a fresh random ServiceID, while referenceId goes into the
                // original transaction's TransactionID.
                val reversalRequest = generateNexoReversalRequest(
                    generateServiceId(), "ValvaTor-${Utils.getMachineID()}", referenceId, installationId)
                // Create reversal request
                val request = TransactionReversalRequest.createReversal(reversalRequest).getOrThrow()
                // Perform reversal and handle the result
                val reversalResult = InPersonPayments.performReversal(request)
                handleReversalResult(reversalResult)
            } catch (t: Throwable) {
                logFailure("reversal exception", t, referenceId)
            }
        }
    }

    /**
     * Picks 10 characters uniformly from 36 (A to Z and 0 to 9), giving ids such as "K3Z09QAB7M";
     * uniqueness is only probabilistic, with 36^10 (about 3.7e15) possible values.
     */
    fun generateServiceId(): String {
        val allowedChars = ('A'..'Z') + ('0'..'9')
        return (1..10)
            .map { Random.nextInt(0, allowedChars.size) }
            .map { allowedChars[it] }
            .joinToString("")
    }

    /**
     * A successful reversal decodes and parses its payload only in order to log it.
     */
    fun handleReversalResult(result: Result<PaymentResult>) {
        result.onSuccess { paymentResult ->
            val reversalResultDecoded = String(Base64.getDecoder().decode(paymentResult.data))
            logDiag("reversal success: payloadLength=${paymentResult.data.length}")
            Log.d("TapToPayPaymentHelper", "reversal payload = ${paymentResult.data}")
            Log.d("ReversalResult", "Reversal successful: ${MposApp.getGson().fromJson(reversalResultDecoded, Map::class.java)}")
        }.onFailure { error ->
            logFailure("reversal failure", error, orderNum)
            Log.e("ReversalResult", "Reversal failed: ${error.message}")
        }
    }

    private fun logDiag(message: String) {
        Utils.addActivityLog("t2p $message", T2P_DIAG)
        Log.d(TAG, message)
    }

    /**
     * A null exception message falls back to the class name, so a bare NullPointerException is
     * logged with the message "NullPointerException".
     */
    private fun logFailure(stage: String, error: Throwable, order: String?) {
        val message = error.message ?: error.javaClass.simpleName
        Utils.addActivityLog("t2p $stage: order=$order, error=${error.javaClass.simpleName}, message=$message", T2P_DIAG)
        Utils.addExceptionToLocalTable("Tap to Pay $stage: $message", "108 - Error in payment", Log.getStackTraceString(error), true)
    }

    /**
     * Values are inserted into the JSON template as they are, without escaping, so
     * saleToAcquirerData must already be free of quotes and backslashes.
     */
    private fun generateNexoRequest(
        serviceID: String, saleID: String, transactionID: String,
        poiID: String, requestedAmount: Double, saleToAcquirerData: String): String {
        // The timestamp is taken when the request is built, in UTC with millisecond precision.
        val timestamp = DATE_FORMAT.format(java.util.Date())
        return """
    {
      "SaleToPOIRequest": {
        "MessageHeader": {
          "ProtocolVersion": "3.0",
          "MessageClass": "Service",
          "MessageCategory": "Payment",
          "MessageType": "Request",
          "ServiceID": "$serviceID",
          "SaleID": "$saleID",
          "POIID": "$poiID"
        },
        "PaymentRequest": {
          "SaleData": {
            "SaleTransactionID": {
              "TransactionID": "$transactionID",
              "TimeStamp": "$timestamp"
            },
            "SaleToAcquirerData": "$saleToAcquirerData"
          },
          "PaymentTransaction": {
            "AmountsReq": {
              "Currency": "${Utils.getSetting(Constants.ADYEN_CURRENCY).takeUnless { it.isNullOrEmpty() } ?: "USD"}",
              "RequestedAmount": $requestedAmount
            }
          }
        }
      }
    }
    """.trimIndent()
    }

    /**
     * Builds the reversal message with the same header layout as the payment request, repeating
     * SaleID and POIID inside OriginalPOITransaction.
     */
    private fun generateNexoReversalRequest(
        serviceID: String, saleID: String, transactionID: String, poiID: String): String {
        // This TimeStamp is the time the reversal is built, not the time of the original
        // transaction.
        val timestamp = DATE_FORMAT.format(java.util.Date())
        return """
        {
          "SaleToPOIRequest": {
            "MessageHeader": {
              "ProtocolVersion": "3.0",
              "MessageClass": "Service",
              "MessageCategory": "Reversal",
              "MessageType": "Request",
              "ServiceID": "$serviceID",
              "SaleID": "$saleID",
              "POIID": "$poiID"
            },
            "ReversalRequest": {
              "OriginalPOITransaction": {
                "POITransactionID": {
                   "TransactionID": "$transactionID",
                  "TimeStamp": "$timestamp"
                },
              "SaleID": "$saleID",
              "POIID": "$poiID"
              },
              "ReversalReason": "MerchantCancel"
            }
          }
        }
        """.trimIndent() + "\n"
    }

    companion object {
        private const val T2P_DIAG = "T2P_DIAG"
        private const val TAG = "TapToPayPaymentHelper"
        /**
         * 'Z' is a quoted literal rather than a zone pattern, so the timestamps are in UTC only
         * because of the zone set on the next line.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
