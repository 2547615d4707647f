/*
 * Renders the present-card prompt for the standard and kiosk tap-to-pay screens through one shared
 * private composable. The standard variant chooses its own text and fixes the test tag, while the
 * kiosk variant takes ready-made text, modifier and alignment from its caller. Both pass the text
 * to PaymentStateText, in the error colour when isError is set and the secondary colour otherwise.
 */
package com.adyen.ipp.t2p.ui.composable.present.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import com.adyen.ipp.api.internal.ui.components.widget.PaymentStateText
import com.adyen.ipp.api.internal.ui.helpers.resolve
import com.adyen.ipp.api.internal.ui.helpers.uiStringResource
import com.adyen.ipp.core.R
import com.adyen.ipp.core.api.android.ui.UiString

@Composable
internal fun StandardPresentCardText(
    isCardBack: Boolean,
    isError: Boolean,
    uiString: UiString?,
) {
    // A supplied UiString always wins, and the card side picks a string resource only when it is
    // null; for example, a null uiString with isCardBack true gives the back-tap prompt.
    val text = uiString?.resolve()
        ?: uiStringResource(
            resId = if (isCardBack) R.string.ippm_tap_to_pay_card_tap_back else R.string.ippm_tap_to_pay_card_tap_front,
        )

    PresentCardText(
        modifier = Modifier.testTag("TapToPayScreen_PresentCard"),
        isError = isError,
        text = text,
    )
}

@Composable
internal fun KioskPresentCardText(
    presentCardText: String,
    isCardReading: Boolean,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
    isError: Boolean = false,
) {
    PresentCardText(
        modifier = modifier,
        isError = isError,
        text = presentCardText,
        textAlign = textAlign,
    )
}

@Composable
private fun PresentCardText(
    isError: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
) {
    val color =
        if (isError) MaterialTheme.colorScheme.error
        else MaterialTheme.colorScheme.secondary

    PaymentStateText(
        text = text,
        tag = "TapToPayScreen_PaymentStateText",
        modifier = modifier,
        color = color,
        textAlign = textAlign,
    )
}
