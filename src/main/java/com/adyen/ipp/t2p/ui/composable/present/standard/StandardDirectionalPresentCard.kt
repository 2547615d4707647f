/*
 * Builds the tap-to-pay "present card" screen as one full-size column whose element order depends
 * on where the NFC antenna sits. For TopCenter, an animated arrow, the prompt text and a top bar
 * without a back button come first. For BottomCenter, the prompt text and arrow come last, after
 * the contactless indicator and icons. The middle column takes all remaining height, which pushes
 * the indicator toward the bottom. The card's reading flags are folded into one remembered
 * CardReadingState, which the prompt text and the indicator both use.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.t2p.ui.composable.present.standard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.util.Locale

import com.adyen.ipp.api.internal.payment.ui.format
import com.adyen.ipp.api.internal.ui.components.widget.PaymentTopAppBar
import com.adyen.ipp.api.internal.ui.helpers.localActiveLocale
import com.adyen.ipp.api.internal.ui.helpers.resolve
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.api.ui.MerchantUiParameters.TapToPayUiParameters.TapToPayAnimationType.Directional.NfcDirectionalPosition
import com.adyen.ipp.t2p.mvi.TapToPayUiState
import com.adyen.ipp.t2p.ui.composable.present.component.CardReadingState
import com.adyen.ipp.t2p.ui.composable.present.component.ContactlessDotIndicator
import com.adyen.ipp.t2p.ui.composable.present.component.ContactlessIcons
import com.adyen.ipp.t2p.ui.composable.present.component.StandardAnimatedArrow
import com.adyen.ipp.t2p.ui.composable.present.component.StandardPaymentAmount
import com.adyen.ipp.t2p.ui.composable.present.component.StandardPresentCardText

/**
 * topBarAppAction goes only to PaymentTopAppBar, so it is used only in the TopCenter layout.
 * onBackPressed goes to ContactlessDotIndicator, and the outer modifier applies only to the outer
 * column.
 */
@Composable
fun StandardDirectionalPresentCard(
    state: TapToPayUiState.TopBarState,
    card: TapToPayUiState.ScreenState.PresentCard,
    nfcDirectionalPosition: NfcDirectionalPosition,
    topBarAppAction: () -> Int,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(horizontal = PosMobileDimens.paddingSmall)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Recreated only when one of the three reading flags changes; other PresentCard fields do
        // not rebuild it.
        val cardReadingState = remember(card.isReading, card.isDetected, card.isFailed) {
            CardReadingState(
                isReading = card.isReading,
                isDetected = card.isDetected,
                isFailed = card.isFailed
            )
        }

        // Arrow, text and top bar are shown above the indicator when the NFC antenna sits at the top
        if (nfcDirectionalPosition == NfcDirectionalPosition.TopCenter) {
            Spacer(modifier = Modifier.height(PosMobileDimens.paddingMedium))
            StandardAnimatedArrow(nfcDirectionalPosition)
            Spacer(modifier = Modifier.height(PosMobileDimens.paddingExtraSmall))
            // The first argument is false in both placements, so only the error flag from
            // cardReadingState varies the text styling.
            StandardPresentCardText(false, cardReadingState.isError, card.presentCardText)
            // The BottomCenter branch renders no top bar at all.
            PaymentTopAppBar(topBarAppAction, showBackButton = false)
        }

        // Mid-screen content with the amount
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is resolved again on every recomposition, unlike the formatted amount
            // below.
            val amountText = state.title.resolve()
            // When no locale is provided through the composition local, formatting falls back to
            // the JVM default locale.
            val activeLocale = localActiveLocale.current ?: Locale.getDefault()
            // Keying on both the amount and the locale means a locale change reformats the amount
            // even when the amount itself is unchanged.
            val formattedAmountText = remember(state.amount, activeLocale) {
                state.amount.format(activeLocale)
            }

            // Payment amount
            StandardPaymentAmount(formattedAmountText, amountText)
        }

        // Contactless indicator
        ContactlessDotIndicator(cardReadingState, onBackPressed)
        // The indicator and icons render for every position, so only the blocks before and after
        // them move.
        ContactlessIcons()
        if (nfcDirectionalPosition == NfcDirectionalPosition.BottomCenter) {
            Spacer(modifier = Modifier.height(PosMobileDimens.paddingMedium))
            StandardPresentCardText(false, cardReadingState.isError, card.presentCardText)
            // As the last child, the arrow ends up at the bottom edge, nearest the antenna.
            StandardAnimatedArrow(nfcDirectionalPosition)
        }
    }
}
