package com.adyen.ipp.t2p.ui.composable.present.component

/**
 * How far the card reading has come, as the present-card widgets draw it.
 */
internal data class CardReadingState(
    val isReading: Boolean,
    val isDetected: Boolean,
    val isFailed: Boolean,
) {
    val isCardReading: Boolean get() = isReading

    val isError: Boolean get() = isFailed

    /** A detected card lights the first dot before the reading starts. */
    val showFirstDotActive: Boolean get() = isDetected

    /** The contactless logo is active while a card is in the field. */
    val isNfcActive: Boolean get() = isDetected || isReading

    /** The amount stays on the logo until a card comes into the field. */
    val showAmountOnLogo: Boolean get() = !isNfcActive
}
