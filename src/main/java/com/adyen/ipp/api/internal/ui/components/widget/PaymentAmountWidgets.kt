/*
 * Builds the Compose text lines that show a payment amount, with an optional transaction type,
 * payment state and details label. Every public composable renders a styled Text tagged with a
 * fixed testTag, so UI tests can find it. The widgets place those texts in the private
 * PaymentAmountColumn, which stacks its slots top to bottom in one fixed order and centres them
 * horizontally. PaymentAmountWidgetLarge comes as a String overload, which skips absent parts, and
 * a slot overload, which passes caller lambdas straight through. TopAppBarTransactionInfo reuses
 * the same column with the smaller amount style.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens

@Composable
internal fun PaymentAmountText(amount: String, tag: String, modifier: Modifier = Modifier) {
    Text(
        text = amount,
        modifier = modifier.testTag(tag),
        style = MaterialTheme.typography.titleLarge,
    )
}

/**
 * Same as PaymentAmountText except for displayMedium instead of titleLarge, so the amount reads as
 * the headline of the payment screen.
 */
@Composable
internal fun PaymentAmountTextLarge(amount: String, tag: String, modifier: Modifier = Modifier) {
    Text(
        text = amount,
        modifier = modifier.testTag(tag),
        style = MaterialTheme.typography.displayMedium,
    )
}

/**
 * A null state, transactionType or details leaves that slot composing nothing, so no empty text or
 * spacer takes up room.
 */
@Composable
internal fun PaymentAmountWidgetLarge(
    amount: String,
    modifier: Modifier = Modifier,
    spaced: Boolean = true,
    state: String? = null,
    transactionType: String? = null,
    details: String? = null
) {
    PaymentAmountColumn(
        amount = { PaymentAmountTextLarge(amount, "PaymentScreen_AmountText") },
        modifier = modifier,
        transactionType = {
            transactionType?.let { PaymentTransactionTypeText(it, "PaymentScreen_TransactionTypeText") }
        },
        state = {
            state?.let {
                // spaced only controls the gap above the state; passing false places the state
                // directly under the amount.
                if (spaced) {
                    Spacer(Modifier.height(PosMobileDimens.paddingExtraSmall))
                }
                PaymentStateText(it, "PaymentScreen_PaymentStateText")
            }
        },
        details = {
            details?.let {
                // The gap above details is unconditional, unlike the state gap, so the details
                // pill never touches the text above it.
                Spacer(Modifier.height(PosMobileDimens.paddingExtraSmall))
                TransactionDetailsText(it, "PaymentScreen_TransactionDetailsText")
            }
        }
    )
}

/**
 * Caller supplies amount and state content, with no default for either; transactionType and
 * details default to empty slots.
 */
@Composable
internal fun PaymentAmountWidgetLarge(
    amount: @Composable () -> Unit,
    state: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    transactionType: @Composable () -> Unit = {},
    details: @Composable () -> Unit = {}
) {
    PaymentAmountColumn(
        amount = amount,
        modifier = modifier,
        transactionType = transactionType,
        state = state,
        details = details,
    )
}

/**
 * Callers may override color and alignment, but the line height is always forced to 28.sp on top
 * of titleLarge.
 */
@Composable
internal fun PaymentStateText(
    text: String,
    tag: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.secondary,
    textAlign: TextAlign = TextAlign.Center
) {
    Text(
        text = text,
        modifier = modifier.testTag(tag),
        color = color,
        textAlign = textAlign,
        style = MaterialTheme.typography.titleLarge.copy(lineHeight = 28.sp),
    )
}

@Composable
internal fun PaymentTransactionTypeText(text: String, tag: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.testTag(tag),
        color = MaterialTheme.colorScheme.secondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge,
    )
}


/**
 * When showTransactionInfo is false both slots are empty, yet the column is still composed with
 * its padding and "TopAppBar_TransactionInfo" tag. The transaction type also needs a non-empty
 * string, so the default "" hides it.
 */
@Composable
internal fun TopAppBarTransactionInfo(
    amount: String,
    showTransactionInfo: Boolean,
    modifier: Modifier = Modifier,
    transactionType: String = ""
) {
    PaymentAmountColumn(
        amount = {
            if (showTransactionInfo)
                PaymentAmountText(amount, "TopAppBar_TransactionInfo_AmountText")
        },
        modifier = modifier.testTag("TopAppBar_TransactionInfo"),
        transactionType = {
            if (transactionType.isNotEmpty() && showTransactionInfo)
                PaymentTransactionTypeText(transactionType, "TopAppBar_TransactionInfo_TransactionType")
        },
    )
}

@Composable
internal fun TransactionDetailsText(
    text: String,
    tag: String,
    modifier: Modifier = Modifier,
) {
    // The Surface draws a rounded surfaceVariant background, and the padding sits on the inner
    // Text so that background extends around the text. The testTag is on the Text rather than on
    // the Surface.
    Surface(
        modifier = modifier,
        shape = androidx.compose.foundation.shape.RoundedCornerShape(PosMobileDimens.cornerRadiusMedium),
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = PosMobileDimens.paddingSmall, vertical = PosMobileDimens.paddingExtraSmall)
                .testTag(tag),
            color = MaterialTheme.colorScheme.secondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}


@Composable
private fun PaymentAmountColumn(
    amount: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    transactionType: @Composable () -> Unit = {},
    state: @Composable () -> Unit = {},
    details: @Composable () -> Unit = {}
) {
    // Vertical padding is 0.dp, so spacing between lines comes only from the Spacers the callers
    // add.
    Column(
        modifier
            .wrapContentHeight()
            .padding(horizontal = PosMobileDimens.paddingMedium, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The order is fixed here, whatever order callers pass arguments in: the transaction type
        // always sits above the amount, and details always come last.
        transactionType()
        amount()
        state()
        details()
    }
}
