/*
 * Chooses and feeds the kiosk present-card layout for the configured animation type. A helper
 * resolves the title, the present-card prompt and the locale-formatted amount. It also wraps the
 * card-reading flags and an animation-finished callback into one KioskPresentCardState, which the
 * screen builds once per composition and routes to the static front, dynamic front or directional
 * layout. Landscape orientation drives the static layout's compact mode and the dynamic layout's
 * logo visibility. The scaffold padding is applied to each layout unless a directional layout is
 * told to skip it, and any other animation type renders nothing.
 */
package com.adyen.ipp.t2p.ui.composable.present.kiosk

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import java.util.Locale
import com.adyen.ipp.api.internal.payment.ui.format
import com.adyen.ipp.api.internal.ui.helpers.localActiveLocale
import com.adyen.ipp.api.internal.ui.helpers.resolve
import com.adyen.ipp.api.internal.ui.helpers.uiStringResource
import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType
import com.adyen.ipp.core.R
import com.adyen.ipp.t2p.mvi.TapToPayUiState
import com.adyen.ipp.t2p.mvi.TapToPayUserAction
import com.adyen.ipp.t2p.ui.composable.present.component.CardReadingState

/**
 * Text fields are resolved again on every composition; only the amount, the reading state and the
 * callback are cached.
 */
@Composable
private fun rememberKioskPresentCardState(
    state: TapToPayUiState.TopBarState,
    card: TapToPayUiState.ScreenState.PresentCard,
    onAction: (TapToPayUserAction) -> Unit
): KioskPresentCardState {
    val transactionTypeText = state.title.resolve()
    // Falls back to the built-in tap-front prompt when the card screen supplies no text, so the
    // logo always has a prompt.
    val presentCardText = card.presentCardText?.resolve() ?: uiStringResource(R.string.ippm_tap_to_pay_card_tap_front)
    // A null active locale falls back to the JVM default locale.
    val formatLocale = localActiveLocale.current ?: Locale.getDefault()
    // Formatting runs again only when the amount or the locale changes.
    val displayAmountText = remember(state.amount, formatLocale) { state.amount.format(formatLocale) }
    val transactionDetailsText = card.transactionDetails?.resolve()
    // Keyed on all three flags, so the same CardReadingState instance is kept until one of them
    // changes.
    val cardReadingState = remember(card.isReading, card.isDetected, card.isFailed) {
        CardReadingState(
            isReading = card.isReading,
            isDetected = card.isDetected,
            isFailed = card.isFailed
        )
    }
    // Remembered without keys, so the lambda keeps the onAction captured at first composition; an
    // onAction passed in later is not used by it.
    val cardDotsCallback = remember {
        { onAction(TapToPayUserAction.ContactlessAnimationFinished) }
    }
    return KioskPresentCardState(
        transactionTypeText = transactionTypeText,
        presentCardText = presentCardText,
        displayAmountText = displayAmountText,
        transactionDetailsText = transactionDetailsText,
        cardReadingState = cardReadingState,
        cardDotsCallback = cardDotsCallback
    )
}

@Composable
internal fun KioskPresentCardScreen(
    type: TapToPayKioskAnimationType,
    values: PaddingValues,
    state: TapToPayUiState.TopBarState,
    card: TapToPayUiState.ScreenState.PresentCard,
    configuration: TapToPayUiState.InitialConfiguration,
    dotsCallback: () -> Int,
    skipPadding: Boolean,
    onAction: (TapToPayUserAction) -> Unit
) {
    // Built before the branch, so every layout reads the same resolved texts and callback.
    val presentCardState = rememberKioskPresentCardState(
        state = state,
        card = card,
        onAction = onAction
    )

    // Static, Dynamic and Directional each get their own layout; any other type reaches the empty
    // branch and draws nothing.
    when (type) {
        is TapToPayKioskAnimationType.Front.Static -> {
            // Landscape leaves little height, so the static layout goes compact. The logo carries
            // the present-card text; the amount block shows the amount with the transaction type.
            KioskStaticFrontPresentCard(
                compact = configuration.isLandscape,
                displayItem = presentCardState.transactionTypeText,
                amount = presentCardState.presentCardText,
                currency = presentCardState.displayAmountText,
                state = presentCardState.cardReadingState,
                position = type.position,
                onComplete = presentCardState.cardDotsCallback,
                modifier = Modifier.padding(values)
            )
        }

        is TapToPayKioskAnimationType.Front.Dynamic -> {
            // The logo is visible only in landscape; the dynamic layout converts the biases
            // itself.
            KioskDynamicFrontPresentCard(
                isLogoVisible = configuration.isLandscape,
                kioskPresentCardState = presentCardState,
                xBias = type.xBias,
                yBias = type.yBias,
                modifier = Modifier.padding(values)
            )
        }

        is TapToPayKioskAnimationType.Directional -> {
            // Cached on skipPadding and values. When skipPadding is true the bare Modifier is
            // used, so the insets in values are ignored.
            val optionalPadding = remember(skipPadding, values) {
                when (skipPadding) {
                    true -> Modifier
                    else -> Modifier.padding(values)
                }
            }
            // Receives the whole state plus the reading flag taken from it; dotsCallback is passed
            // through unchanged as onBackClicked.
            KioskDirectionalPresentCard(
                isCardReading = presentCardState.cardReadingState.isCardReading,
                state = presentCardState,
                nfcDirectionalPosition = type.position,
                onBackClicked = dotsCallback,
                modifier = optionalPadding
            )
        }

        else -> {}
    }
}
