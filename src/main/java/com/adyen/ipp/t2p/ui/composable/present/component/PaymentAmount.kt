package com.adyen.ipp.t2p.ui.composable.present.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.adyen.ipp.api.internal.ui.components.widget.PaymentAmountWidgetLarge

@Composable
internal fun StandardPaymentAmount(
    amount: String,
    currency: String,
) {
    PaymentAmount(
        amount = amount,
        currency = currency,
        isRefund = true,
    )
}

@Composable
internal fun KioskPaymentAmount(
    amountText: String,
    titleText: String,
    statusText: String? = null,
) {
    // statusText is passed on as the widget's subtitle; when it is null the widget gets none.
    PaymentAmount(
        amount = amountText,
        currency = titleText,
        isRefund = false,
        subtitle = statusText,
    )
}

/**
 * Shared by the standard and kiosk variants, so both render through the same large amount widget.
 */
@Composable
private fun PaymentAmount(
    amount: String,
    currency: String,
    isRefund: Boolean,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    // The widget has no refund style; the second text is the type line, the subtitle the details.
    PaymentAmountWidgetLarge(
        amount = amount,
        modifier = modifier,
        transactionType = currency,
        details = subtitle,
    )
}
