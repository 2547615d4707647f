/*
 * Forwards the context, launcher, payment interface, transaction request and UI parameters to
 * InPersonPayments.performTransaction and returns its result. Here the context comes before the
 * launcher, which is the reverse of launchPaymentActivity's order.
 */
package com.adyen.ipp.pos

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.adyen.ipp.api.InPersonPayments
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.ui.MerchantUiParameters

private suspend fun performTransactionCall(
    context: Context,
    paymentActivityLauncher: ActivityResultLauncher<Intent>,
    paymentInterface: PaymentInterface<*>,
    transactionRequest: TransactionRequest,
    uiParameters: MerchantUiParameters
) = InPersonPayments.performTransaction(
    context,
    paymentActivityLauncher,
    paymentInterface,
    transactionRequest,
    uiParameters
)
