package com.adyen.ipp.t2p.mvi.statemachine

import com.adyen.ipp.api.internal.payment.model.AdyenAmount
import com.adyen.ipp.core.api.android.ui.UiString

/**
 * Data needed to show the PIN entry.
 *
 * @param title Pin entry UI title.
 * @param subtitle Pin entry UI subtitle.
 * @param hint Pin entry UI hint.
 * @param label Value label.
 * @param attemptCount Number of PIN entry attempts.
 * @param amount Transaction amount.
 * @param reference Transaction reference.
 */
data class PinCommandData(
    val title: UiString,
    val subtitle: UiString,
    val hint: UiString,
    val label: String,
    val attemptCount: Int,
    val amount: AdyenAmount,
    val reference: String,
)
