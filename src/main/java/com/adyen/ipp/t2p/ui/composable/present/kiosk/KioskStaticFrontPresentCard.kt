/*
 * Lays out a kiosk card-presentation screen as a vertical column of three weighted sections: top,
 * center and bottom. The NFC front position decides which section holds the NFC logo and how the
 * amount, contactless icons and dot indicator are arranged around it. The `compact` flag switches
 * between stacked layouts and a side-by-side Row for the left and right positions. Section weights
 * are derived from `compact` and the position and remembered. The card-reading state and
 * `onComplete` are passed down to every `ContactlessDotIndicator`.
 */
package com.adyen.ipp.t2p.ui.composable.present.kiosk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Front.NfcFrontPosition
import com.adyen.ipp.t2p.ui.composable.present.component.CardReadingState
import com.adyen.ipp.t2p.ui.composable.present.component.ContactlessDotIndicator
import com.adyen.ipp.t2p.ui.composable.present.component.ContactlessIcons
import com.adyen.ipp.t2p.ui.composable.present.component.KioskNfcLogo
import com.adyen.ipp.t2p.ui.composable.present.component.KioskPaymentAmount

/**
 * The three children share the Column's height in proportion to their weights. For example,
 * non-compact TopCenter gives top 1, center 1.5 and bottom 0.5, so the top section gets 1/3 of the
 * height. Compact Center gives 0.1, 1.5 and 0.1, so the center section gets about 88%. For
 * BottomCenter, TopContent emits nothing, so its weight is never applied and only center (1.5) and
 * bottom (0.5) split the space.
 */
@Composable
internal fun KioskStaticFrontPresentCard(
    compact: Boolean,
    displayItem: String,
    amount: String,
    currency: String,
    state: CardReadingState,
    position: NfcFrontPosition,
    onComplete: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on `compact` and `position`, so the weight is recomputed only when one of them
    // changes. In compact mode the center-row positions drop the top section to 0.1, because their
    // logo moves into the center content.
    val topContentWeight = remember(compact, position) {
        if (compact) {
            when (position) {
                NfcFrontPosition.TopLeft,
                NfcFrontPosition.TopRight,
                NfcFrontPosition.TopCenter -> 1.25f

                NfcFrontPosition.LeftCenter,
                NfcFrontPosition.Center,
                NfcFrontPosition.RightCenter -> 0.1f

                NfcFrontPosition.BottomCenter -> 1.0f
            }
        } else {
            when (position) {
                NfcFrontPosition.TopLeft,
                NfcFrontPosition.TopRight,
                NfcFrontPosition.TopCenter -> 1f

                NfcFrontPosition.LeftCenter,
                NfcFrontPosition.Center,
                NfcFrontPosition.RightCenter -> 2f

                NfcFrontPosition.BottomCenter -> 2.5f
            }
        }
    }

    // Compact layouts shrink the bottom section to 0.1 unless it holds the logo (BottomCenter).
    // Every non-compact layout keeps 0.5.
    val bottomContentWeight = remember(compact, position) {
        if (compact && position != NfcFrontPosition.BottomCenter) {
            0.1f
        } else {
            0.5f
        }
    }

    Column(
        modifier = modifier
            .padding(horizontal = PosMobileDimens.paddingSmall)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopContent(compact, state.showAmountOnLogo, amount, position, Modifier.weight(topContentWeight))

        // The center section always gets a fixed weight of 1.5, whatever the position.
        CenterContent(
            compact = compact,
            displayItem = amount,
            state = state,
            amount = currency,
            currency = displayItem,
            position = position,
            onComplete = onComplete,
            modifier = Modifier.weight(1.5f)
        )

        BottomContent(compact, state.showAmountOnLogo, amount, position, Modifier.weight(bottomContentWeight))
    }
}

/**
 * For the top positions, draws a spacer and then the logo, aligned to the matching side. For the
 * center-row positions it defers to HorizontallyAlignedTopContent. The `modifier` carrying the
 * weight is applied to the outer Column, so the section reserves space even when its content is
 * empty.
 */
@Composable
private fun TopContent(
    compact: Boolean,
    showDisplayItemOnLogo: Boolean,
    amount: String,
    position: NfcFrontPosition,
    modifier: Modifier = Modifier
) {
    // BottomCenter shows its logo in BottomContent. Returning before the Column means no layout is
    // emitted here and no height is reserved.
    if (position == NfcFrontPosition.BottomCenter)
        return

    // Only TopLeft and TopRight shift the logo to a side. Every other position centers it.
    val horizontalAlignment = when (position) {
        NfcFrontPosition.TopLeft -> Alignment.Start
        NfcFrontPosition.TopRight -> Alignment.End
        else -> Alignment.CenterHorizontally
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment
    ) {
        when (position) {
            NfcFrontPosition.TopLeft,
            NfcFrontPosition.TopRight,
            NfcFrontPosition.TopCenter -> {
                Spacer(Modifier.height(PosMobileDimens.paddingHuge))
                KioskNfcLogo(
                    useCompactLogo = false,
                    useCompactSize = compact,
                    showAmountOnLogo = showDisplayItemOnLogo,
                    amount = amount,
                    position = position,
                )
            }

            NfcFrontPosition.LeftCenter,
            NfcFrontPosition.Center,
            NfcFrontPosition.RightCenter -> HorizontallyAlignedTopContent(
                compact,
                showDisplayItemOnLogo,
                amount,
                position
            )

            else -> {}
        }
    }
}

/**
 * In non-compact mode, places the full-size logo at the bottom of the top section, directly above
 * the center content. In compact mode it emits nothing, because those layouts draw the logo inside
 * the center section instead.
 */
@Composable
private fun HorizontallyAlignedTopContent(
    compact: Boolean,
    showDisplayItemOnLogo: Boolean,
    amount: String,
    position: NfcFrontPosition,
    modifier: Modifier = Modifier
) {
    if (!compact) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            KioskNfcLogo(
                useCompactLogo = false,
                useCompactSize = false,
                showAmountOnLogo = showDisplayItemOnLogo,
                amount = amount,
                position = position,
            )

        }
    }
}

/**
 * Routes each position to its center layout. For the top positions, the amount, icons and
 * indicator are stacked from the top, because the logo already sits in the top section.
 */
@Composable
private fun CenterContent(
    compact: Boolean,
    displayItem: String,
    state: CardReadingState,
    amount: String,
    currency: String,
    position: NfcFrontPosition,
    onComplete: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (position) {
            NfcFrontPosition.TopLeft,
            NfcFrontPosition.TopRight,
            NfcFrontPosition.TopCenter -> {
                KioskPaymentAmount(amount, currency)
                ContactlessIcons()
                ContactlessDotIndicator(state, onComplete)
            }

            NfcFrontPosition.LeftCenter,
            NfcFrontPosition.RightCenter -> HorizontallyAlignedCenterContent(
                compact,
                displayItem,
                state,
                amount,
                currency,
                position,
                onComplete
            )

            NfcFrontPosition.Center -> CenterAlignedCenterContent(
                compact,
                displayItem,
                state,
                amount,
                currency,
                onComplete
            )

            // BottomCenter gets its own centered stack. The logo for this case is drawn below it
            // by BottomContent.
            NfcFrontPosition.BottomCenter -> BottomAlignedCenterContent(
                state,
                amount,
                currency,
                onComplete
            )
        }
    }
}

/**
 * Centers the amount, icons and indicator vertically within the full center section.
 */
@Composable
private fun BottomAlignedCenterContent(
    state: CardReadingState,
    amount: String,
    currency: String,
    onComplete: () -> Unit
) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        KioskPaymentAmount(amount, currency)
        ContactlessIcons()
        ContactlessDotIndicator(state, onComplete)
    }
}

/**
 * Compact uses a Row with the logo beside the amount. Non-compact stacks the content, because
 * HorizontallyAlignedTopContent already drew the logo above.
 */
@Composable
private fun HorizontallyAlignedCenterContent(
    compact: Boolean,
    displayItem: String,
    state: CardReadingState,
    amount: String,
    currency: String,
    position: NfcFrontPosition,
    onComplete: () -> Unit
) {
    if (compact) {
        LandscapeHorizontallyAlignedCenterContent(
            displayItem,
            state,
            amount,
            currency,
            position,
            onComplete
        )
    } else {
        PortraitHorizontallyAlignedCenterContent(state, amount, currency, onComplete)
    }
}

/**
 * Content is pushed toward the bottom of the section. In compact mode the top section is empty, so
 * the compact-size logo is drawn here above the amount. In non-compact mode, two large spacers
 * take its place, since the logo sits in the top section.
 */
@Composable
private fun CenterAlignedCenterContent(
    compact: Boolean,
    displayItem: String,
    state: CardReadingState,
    amount: String,
    currency: String,
    onComplete: () -> Unit
) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (compact) {
            Spacer(Modifier.height(PosMobileDimens.paddingLarge))
            // No position is passed here, unlike the other logo calls, so KioskNfcLogo uses its
            // own default for it.
            KioskNfcLogo(
                useCompactLogo = false,
                useCompactSize = true,
                showAmountOnLogo = state.showAmountOnLogo,
                amount = displayItem
            )
            KioskPaymentAmount(amount, currency)
            ContactlessIcons()
        } else {
            Spacer(Modifier.height(PosMobileDimens.paddingHuge))
            Spacer(Modifier.height(PosMobileDimens.paddingHuge))
            KioskPaymentAmount(amount, currency)
            ContactlessIcons()
        }
        // Shared by both branches, so the indicator and its completion callback appear in every
        // Center layout.
        ContactlessDotIndicator(state, onComplete)
    }
}

/**
 * Two `paddingHuge` spacers at the top shift the centered group down, leaving a gap below the logo
 * drawn in the top section.
 */
@Composable
private fun PortraitHorizontallyAlignedCenterContent(
    state: CardReadingState,
    amount: String,
    currency: String,
    onComplete: () -> Unit
) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(PosMobileDimens.paddingHuge))
        Spacer(Modifier.height(PosMobileDimens.paddingHuge))
        KioskPaymentAmount(amount, currency)
        ContactlessIcons()
        ContactlessDotIndicator(state, onComplete)
    }
}

/**
 * Puts the logo on the same side as the NFC position. LeftCenter emits spacer, logo, then the
 * content column; RightCenter emits the content column, logo, then spacer. The logo's weight of 1
 * against the column's 1.5 gives the logo 40% of the width left after the fixed spacer.
 */
@Composable
private fun LandscapeHorizontallyAlignedCenterContent(
    displayItem: String,
    state: CardReadingState,
    amount: String,
    currency: String,
    position: NfcFrontPosition,
    onComplete: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        if (position == NfcFrontPosition.LeftCenter) {
            // Insets the logo from the screen edge. It is mirrored after the logo for RightCenter.
            Spacer(Modifier.width(PosMobileDimens.paddingExtraLarge))
            KioskNfcLogo(
                useCompactLogo = false,
                useCompactSize = true,
                showAmountOnLogo = state.showAmountOnLogo,
                amount = displayItem,
                modifier = Modifier.weight(1f)
            )
        }
        // `fillMaxHeight` lets the vertical centering take effect across the whole row height.
        Column(
            modifier = Modifier
                .weight(1.5f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            KioskPaymentAmount(amount, currency)
            ContactlessIcons()
            ContactlessDotIndicator(state, onComplete)
        }

        if (position == NfcFrontPosition.RightCenter) {
            KioskNfcLogo(
                useCompactLogo = false,
                useCompactSize = true,
                showAmountOnLogo = state.showAmountOnLogo,
                amount = displayItem,
                modifier = Modifier.weight(1f)
            )
            Spacer(Modifier.width(PosMobileDimens.paddingExtraLarge))
        }
    }
}

/**
 * Holds the logo only for BottomCenter. For every other position it is a flexible spacer that
 * keeps the section empty.
 */
@Composable
private fun BottomContent(
    compact: Boolean,
    showAmountOnLogo: Boolean,
    displayItem: String,
    position: NfcFrontPosition,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The if both emits the compact logo (as a side effect) and yields the spacer's modifier.
        // It sits inside the Column's content, so the ColumnScope `weight` is in scope.
        val spacerModifier = if (position == NfcFrontPosition.BottomCenter) {
            KioskNfcLogo(
                useCompactLogo = true,
                useCompactSize = compact,
                showAmountOnLogo = showAmountOnLogo,
                amount = displayItem
            )
            // Below the logo, a fixed large gap keeps it off the bottom edge.
            Modifier.height(PosMobileDimens.paddingHuge)
        } else {
            // With no logo, a spacer with weight 1 takes all the height of this weighted section.
            Modifier.weight(1f)
        }
        Spacer(spacerModifier)
    }
}
