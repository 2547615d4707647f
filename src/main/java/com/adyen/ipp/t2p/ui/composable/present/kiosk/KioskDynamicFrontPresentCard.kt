/*
 * Lays out the dynamic front-facing kiosk present-card screen: a column with the amount,
 * contactless icons and reading dots, plus an NFC logo, both placed inside a full-size box. The
 * public function turns xBias and yBias from the [0, 1] range into Compose alignments and a
 * horizontal offset. It then hands these, with the card state, to a private content function that
 * draws both elements. The column is pushed vertically away from the logo so the two do not
 * overlap, and the logo's horizontal position comes from an offset measured against the available
 * width.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.t2p.ui.composable.present.kiosk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.t2p.ui.composable.present.component.ContactlessDotIndicator
import com.adyen.ipp.t2p.ui.composable.present.component.ContactlessIcons
import com.adyen.ipp.t2p.ui.composable.present.component.KioskNfcLogo
import com.adyen.ipp.t2p.ui.composable.present.component.KioskPaymentAmount
import kotlin.math.abs

/**
 * Keep in mind:
 *
 * xBias and yBias are for alignment purposes and MUST be in range [0, 1] inclusive.
 * - 0 = start
 * - 0.5 = center
 * - 1 = end
 */
@Composable
fun KioskDynamicFrontPresentCard(
    isLogoVisible: Boolean,
    kioskPresentCardState: KioskPresentCardState,
    xBias: Float,
    yBias: Float,
    modifier: Modifier = Modifier
) {
    // Maps yBias from [0, 1] to Compose's [-1, 1] bias, so 0.25 becomes -0.5. A horizontal bias of
    // 0 centres the logo before the offset moves it.
    val logoAlignment = remember(yBias) {
        BiasAlignment(horizontalBias = 0f, verticalBias = yBias * 2 - 1)
    }
    val contentAlignment = remember(yBias) {
        // Keep the bias opposite to NFC logo's bias to prevent overlap
        val biasOpposite = 1 - yBias
        // If it's sufficiently opposite, then use that. If it is not, calculate the appropriate offset.
        val finalBias = if (abs(yBias - biasOpposite) >= 0.4f)
            // Example: yBias 0.2 gives an opposite of 0.8 and a distance of 0.6, so the column
            // sits at 0.8.
            biasOpposite
        else if (yBias >= 0.5f)
            // Example: yBias 0.6 gives an opposite of 0.4, only 0.2 away, so the column moves up
            // to 0.2. yBias exactly 0.5 lands at 0.1, and lower values go 0.4 down, so the result
            // stays inside [0, 1].
            yBias - 0.4f
        else
            yBias + 0.4f
        // Same [0, 1] to [-1, 1] conversion as the logo, so a finalBias of 0.1 becomes -0.8.
        BiasAlignment(horizontalBias = 0f, verticalBias = finalBias * 2 - 1)
    }

    BoxWithConstraints(
        modifier = modifier
            .padding(horizontal = PosMobileDimens.paddingSmall)
            .fillMaxSize()
    ) {
        // maxWidth is measured after the horizontal padding and is a remember key, so the offset
        // is recomputed on resize. xBias 0.5 gives no offset; 0 or 1 shifts the centred logo by
        // half the width to the left or right.
        val logoOffset = remember(xBias, maxWidth) {
            maxWidth * (xBias - 0.5f)
        }

        KioskDynamicFrontPresentCardContent(
            isLogoVisible = isLogoVisible,
            kioskPresentCardState = kioskPresentCardState,
            logoAlignment = logoAlignment,
            contentAlignment = contentAlignment,
            logoOffset = logoOffset
        )
    }
}

@Composable
private fun KioskDynamicFrontPresentCardContent(
    isLogoVisible: Boolean,
    kioskPresentCardState: KioskPresentCardState,
    logoAlignment: BiasAlignment,
    contentAlignment: BiasAlignment,
    logoOffset: Dp
) {
    // TopStart is only the default; both children override it with their own align modifiers.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(contentAlignment),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            KioskPaymentAmount(
                amountText = kioskPresentCardState.displayAmountText,
                titleText = kioskPresentCardState.transactionTypeText,
                statusText = kioskPresentCardState.transactionDetailsText
            )
            ContactlessIcons()
            ContactlessDotIndicator(
                    state = kioskPresentCardState.cardReadingState,
                    onComplete = kioskPresentCardState.cardDotsCallback
                )
        }

        // The logo is aligned by bias first and then shifted, so at xBias 0 or 1 its centre sits
        // on the box edge and part of it extends past that edge.
        KioskNfcLogo(
            false,
            isLogoVisible,
            kioskPresentCardState.cardReadingState.showAmountOnLogo,
            kioskPresentCardState.presentCardText,
            modifier = Modifier
                .align(logoAlignment)
                .offset(x = logoOffset)
        )
    }
}
