/*
 * Immutable state for the kiosk present-card screen: prompt, amount and details text, reading
 * flags, and a dots-completion callback.
 */
package com.adyen.ipp.t2p.ui.composable.present.kiosk

import com.adyen.ipp.t2p.ui.composable.present.component.CardReadingState

internal data class KioskPresentCardState(
    val transactionTypeText: String,
    val presentCardText: String,
    val displayAmountText: String,
    val transactionDetailsText: String?,
    val cardReadingState: CardReadingState,
    val cardDotsCallback: () -> Unit,
)
