/*
 * Lays out a full-screen "present card" screen as three stacked slots (top, center and bottom),
 * with what each slot holds decided by the configured front NFC position. StandardFrontPresentCard
 * resolves the merchant name, formats the amount for the active locale and builds a
 * CardReadingState from the card flags. It then hands these values to TopContent, CenterContent
 * and BottomContent. Each slot switches on the same position, so the NFC logo appears in the third
 * of the screen that matches it, and the amount and dot indicator fill the other slots.
 */
package com.adyen.ipp.t2p.ui.composable.present.standard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.util.Locale

import com.adyen.ipp.api.internal.payment.ui.format
import com.adyen.ipp.api.internal.ui.helpers.localActiveLocale
import com.adyen.ipp.api.internal.ui.helpers.resolve
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.api.ui.MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Front.NfcFrontPosition
import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.t2p.mvi.TapToPayUiState.ScreenState
import com.adyen.ipp.t2p.mvi.TapToPayUiState.TopBarState
import com.adyen.ipp.t2p.ui.composable.present.component.CardReadingState
import com.adyen.ipp.t2p.ui.composable.present.component.ContactlessDotIndicator
import com.adyen.ipp.t2p.ui.composable.present.component.ContactlessIcons
import com.adyen.ipp.t2p.ui.composable.present.component.StandardNfcLogo
import com.adyen.ipp.t2p.ui.composable.present.component.StandardPaymentAmount

/**
 * #Card Present State. FULL SCREEN
 *
 * Shows the progress of reading the card, laid out according to the configured NFC position.
 *
 * @param state common information about current transaction
 * @param card part of the state related to how the process of reading card is going
 * @param position configured position of the NFC area on the front of the device
 * @param onClick invoked when the contactless dot indicator is clicked
 * @param modifier UI widget modifier [Modifier]
 */
@Composable
internal fun StandardFrontPresentCard(
    state: TopBarState,
    card: ScreenState.PresentCard,
    position: NfcFrontPosition,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(horizontal = PosMobileDimens.paddingSmall)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val merchantName = state.title.resolve()
        // Falls back to the JVM default locale when the composition local provides none, so amount
        // formatting always has a locale.
        val locale = localActiveLocale.current ?: Locale.getDefault()
        // Keyed on both the amount and the locale, so formatting reruns only when one of them
        // changes, not on every recomposition.
        val amount = remember(state.amount, locale) { state.amount.format(locale) }
        // Keyed on the three card flags, so a new CardReadingState is created only when a flag
        // changes; otherwise the same instance reaches both dot-indicator call sites.
        val cardReadingState = remember(card.isReading, card.isDetected, card.isFailed) {
            CardReadingState(card.isReading, card.isDetected, card.isFailed)
        }

        TopContent(
            nfcStatus = cardReadingState.isNfcActive,
            message = card.presentCardText,
            formattedAmount = amount,
            merchantName = merchantName,
            position = position
        )

        // The weight gives this column all the height left after the top and bottom slots are
        // measured. That keeps the bottom slot pinned to the screen bottom even though the parent
        // arranges from the top.
        CenterContent(
            modifier = Modifier.weight(1f),
            formattedAmount = amount,
            cardReadingState = cardReadingState,
            position = position,
            merchantName = merchantName,
            message = card.presentCardText,
            onClickDotIndicator = onClick,
        )

        BottomContent(
            state = cardReadingState,
            cardMessage = card.presentCardText,
            onClickDotIndicator = onClick,
            position = position
        )
    }
}

@Composable
private fun TopContent(
    nfcStatus: Boolean,
    message: UiString?,
    formattedAmount: String,
    merchantName: String,
    position: NfcFrontPosition
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // TopCenter places the logo here below a medium spacer. BottomCenter leaves this slot empty,
    // so the amount moves to the center slot instead. Center shows the amount here.
    when (position) {
        NfcFrontPosition.TopCenter -> {
            Spacer(modifier = Modifier.height(PosMobileDimens.paddingMedium))
            StandardNfcLogo(contentAbove = false, isLandscape = false, text = message)
        }

        NfcFrontPosition.BottomCenter -> {}

        NfcFrontPosition.Center -> StandardPaymentAmount(formattedAmount, merchantName)
    }
}

@Composable
private fun CenterContent(
    message: UiString?,
    cardReadingState: CardReadingState,
    formattedAmount: String,
    merchantName: String,
    position: NfcFrontPosition,
    onClickDotIndicator: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // With BottomCenter, this slot holds both the amount and the dot indicator, because the top
    // slot is empty and the bottom slot is taken by the logo.
    when (position) {
        NfcFrontPosition.TopCenter -> StandardPaymentAmount(formattedAmount, merchantName)

        NfcFrontPosition.Center -> StandardNfcLogo(
            contentAbove = false,
            isLandscape = false,
            text = message
        )

        NfcFrontPosition.BottomCenter -> {
            StandardPaymentAmount(formattedAmount, merchantName)
            ContactlessDotIndicator(state = cardReadingState, onComplete = onClickDotIndicator)
        }
    }
}

@Composable
private fun BottomContent(
    cardMessage: UiString?,
    state: CardReadingState,
    position: NfcFrontPosition,
    onClickDotIndicator: () -> Unit
) = Column(
    verticalArrangement = Arrangement.Bottom,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The dot indicator sits at the bottom except for BottomCenter, where the logo takes this
    // place and CenterContent shows the indicator instead.
    when (position) {
        NfcFrontPosition.TopCenter, NfcFrontPosition.Center -> ContactlessDotIndicator(
            state = state,
            onComplete = onClickDotIndicator
        )

        // Only this layout puts the text above the logo.
        NfcFrontPosition.BottomCenter -> StandardNfcLogo(
            contentAbove = true, isLandscape = false,
            text = cardMessage
        )
    }
    // Drawn after the when, so for every position the contactless icons are the last element at
    // the bottom of the screen.
    ContactlessIcons()
}
