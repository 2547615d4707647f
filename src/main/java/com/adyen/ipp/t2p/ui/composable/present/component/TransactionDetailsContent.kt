/*
 * Shows a transaction details line under the preceding content, but only when details exist. A
 * null UiString returns before anything is emitted, so the spacer is also skipped and no empty gap
 * is left behind.
 */
package com.adyen.ipp.t2p.ui.composable.present.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.adyen.ipp.api.internal.ui.components.widget.TransactionDetailsText
import com.adyen.ipp.api.internal.ui.helpers.resolve
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.core.api.android.ui.UiString

@Composable
internal fun TransactionDetailsContent(
    uiString: UiString?,
) {
    if (uiString == null) return

    Spacer(Modifier.height(PosMobileDimens.paddingExtraSmall))

    val text = uiString.resolve()

    TransactionDetailsText(
        text = text,
        tag = "PaymentScreen_TransactionDetailsText",
    )
}
