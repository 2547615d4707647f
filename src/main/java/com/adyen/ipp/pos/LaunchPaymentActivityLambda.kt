/*
 * Builds an explicit Intent for PaymentActivity that carries the payment interface, the
 * transaction request and the merchant UI parameters. It then starts the activity through the
 * caller's activity result launcher, so the outcome reaches that launcher's callback rather than
 * this function.
 */
package com.adyen.ipp.pos

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.adyen.ipp.api.internal.payment.ui.PaymentViewModel
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.ui.PaymentActivity

internal fun launchPaymentActivity(
    paymentActivityLauncher: ActivityResultLauncher<Intent>,
    context: Context,
    paymentInterface: PaymentInterface<*>,
    transactionRequest: TransactionRequest,
    uiParameters: MerchantUiParameters
) {
    val intent = Intent(context, PaymentActivity::class.java)
    // Both extra keys are plain string literals, so whatever reads these extras must use exactly
    // the same spellings.
    intent.putExtra(
        "INITIALIZATION_PARAMETERS",
        PaymentViewModel.InitialisationParameters(paymentInterface, transactionRequest),
    )
    intent.putExtra("UI_PARAMETERS_KEY", uiParameters)
    paymentActivityLauncher.launch(intent)
}
