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
    amount: String,
    currency: String,
    transactionType: String? = null,
) {
    // transactionType is passed on as the widget's subtitle; when it is null the widget gets no
    // transaction type.
    PaymentAmount(
        amount = amount,
        currency = currency,
        isRefund = false,
        subtitle = transactionType,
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
    // The widget has no refund style; the second text goes under the amount as its type line.
    PaymentAmountWidgetLarge(
        amount = amount,
        modifier = modifier,
        transactionType = subtitle ?: currency,
    )
}
