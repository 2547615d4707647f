/*
 * Lays out the kiosk tap-to-pay screen so that an animated arrow and a prompt text point toward
 * the spot given by an NfcDirectionalPosition. The public composable stacks three regions in a
 * column: TopContent, CenterContent, which takes all leftover height, and BottomContent. Each
 * region checks the position itself and draws only for its own group. Top positions are drawn in
 * TopContent, bottom positions in BottomContent, and CenterLeft or CenterRight beside the amount
 * in SideAlignedCenterContent, so for any one position the arrow appears in at most one region.
 * The sideways-facing corner positions are handed to RotatedTopContent and RotatedBottomContent,
 * which put the arrow and text in a single row.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.t2p.ui.composable.present.kiosk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.adyen.ipp.api.internal.ui.components.widget.PaymentTopAppBar
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Directional.NfcDirectionalPosition
import com.adyen.ipp.t2p.ui.composable.present.component.ContactlessDotIndicator
import com.adyen.ipp.t2p.ui.composable.present.component.ContactlessIcons
import com.adyen.ipp.t2p.ui.composable.present.component.KioskAnimatedArrow
import com.adyen.ipp.t2p.ui.composable.present.component.KioskPaymentAmount
import com.adyen.ipp.t2p.ui.composable.present.component.KioskPresentCardText

/**
 * Directional present card composable that positions content based on NFC directional position.
 *
 * Depending on the [nfcDirectionalPosition], the arrow and the present card text are shown above,
 * below or beside the payment amount and the contactless dots.
 *
 * @param isCardReading Controls the spacing and the side text of the center content
 * @param state State holding the texts and the card reading state
 * @param nfcDirectionalPosition Current NFC directional position
 * @param onBackClicked Callback passed to the top app bar
 * @param modifier Modifier for styling
 */
@Composable
fun KioskDirectionalPresentCard(
    isCardReading: Boolean,
    state: KioskPresentCardState,
    nfcDirectionalPosition: NfcDirectionalPosition,
    onBackClicked: () -> Int,
    modifier: Modifier = Modifier
) {
    // Because CenterContent is weighted 1f, the top and bottom regions are measured at their
    // natural height first and the center gets the remaining height, which keeps the top content
    // at the top edge and the bottom content at the bottom edge. TopContent and BottomContent read
    // isCardReading from state.cardReadingState, while CenterContent gets the isCardReading
    // parameter. So the center's spacing and side text follow the parameter, and the top and
    // bottom prompt text follows the state.
    Column(
        modifier = modifier
            .padding(horizontal = PosMobileDimens.paddingLarge)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // Top Content - Arrow and Text positioned from top
        TopContent(
            isCardReading = state.cardReadingState.isCardReading,
            presentCardText = state.presentCardText,
            nfcDirectionalPosition = nfcDirectionalPosition,
            onBackClicked = onBackClicked,
        )

        // Center Content - Amount and Dots (takes all available space)
        CenterContent(
            isCardReading = isCardReading,
            presentCardState = state,
            nfcDirectionalPosition = nfcDirectionalPosition,
            modifier = Modifier.weight(1f)
        )

        // Bottom Content - Arrow and Text positioned from bottom
        BottomContent(
            isCardReading = state.cardReadingState.isCardReading,
            presentCardText = state.presentCardText,
            nfcDirectionalPosition = nfcDirectionalPosition
        )
    }
}

/**
 * Center content containing amount and dots.
 * Handles both top/bottom aligned content and side-aligned content.
 */
@Composable
private fun CenterContent(
    isCardReading: Boolean,
    presentCardState: KioskPresentCardState,
    nfcDirectionalPosition: NfcDirectionalPosition,
    modifier: Modifier = Modifier
) {
    // Receives the weighted modifier from the caller, so this column fills exactly the space
    // between the top and bottom regions.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Check if the arrow is placed beside the payment details
        val isSideToCenterMiniStandby = nfcDirectionalPosition == NfcDirectionalPosition.CenterLeft ||
                nfcDirectionalPosition == NfcDirectionalPosition.CenterRight

        // CenterLeft and CenterRight draw their arrow inside this region, next to the amount.
        // Every other position gets the stacked amount block here, with its arrow drawn by
        // TopContent or BottomContent, or with no arrow if neither of them handles that position.
        if (isSideToCenterMiniStandby) {
            // Arrow on left/right, payment detail centered
            SideAlignedCenterContent(isCardReading, presentCardState, nfcDirectionalPosition)
        } else {
            // Traditional top/bottom layout
            val topSpacing = remember(nfcDirectionalPosition, isCardReading) {
                // For the five top positions the block gets a trailing spacer: paddingHuge while
                // reading and paddingGigantic otherwise. All other positions get 0.dp. Both values
                // are remember keys, so the height is recomputed when reading starts or stops.
                // Without isCardReading as a key, a stale height would stay after the reading
                // state changes.
                when (nfcDirectionalPosition) {
                    NfcDirectionalPosition.TopLeft, NfcDirectionalPosition.TopCenter, NfcDirectionalPosition.TopRight,
                    NfcDirectionalPosition.TopLeftFacingLeft, NfcDirectionalPosition.TopRightFacingRight -> {
                        if (isCardReading) {
                            PosMobileDimens.paddingHuge
                        } else PosMobileDimens.paddingGigantic
                    }

                    else -> {
                        0.dp
                    }
                }
            }
            // Arrangement.Center centers the whole group, trailing spacer included, so a spacer of
            // height h lifts the amount and dots by h/2 from the true center. With 0.dp for bottom
            // positions, the block sits exactly centered.
            Column(
                modifier = Modifier
                    .fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                KioskPaymentAmount(
                    amountText = presentCardState.displayAmountText,
                    titleText = presentCardState.transactionTypeText,
                    statusText = presentCardState.transactionDetailsText
                )

                ContactlessIcons()

                // The dot indicator gets the shared cardReadingState and the state's
                // cardDotsCallback as onComplete. SideAlignedCenterContent wires it the same way,
                // so either layout reports completion through the same callback.
                ContactlessDotIndicator(
                    state = presentCardState.cardReadingState,
                    onComplete = presentCardState.cardDotsCallback
                )

                Spacer(modifier = Modifier.height(topSpacing))
            }
        }
    }
}

/**
 * Side-aligned center content.
 * Shows arrow on left (for CenterLeft) or right (for CenterRight), with payment detail centered.
 */
@Composable
private fun SideAlignedCenterContent(
    isCardReading: Boolean,
    presentCardState: KioskPresentCardState,
    nfcDirectionalPosition: NfcDirectionalPosition
) {
    // Maps the side to the arrangement used by both side rows: Start for CenterLeft and End for
    // CenterRight. Any other position returns before anything is emitted, leaving the region
    // empty; CenterContent only calls this with the two side values.
    val arrangement = when (nfcDirectionalPosition) {
        NfcDirectionalPosition.CenterLeft -> Arrangement.Start
        NfcDirectionalPosition.CenterRight -> Arrangement.End
        else -> return
    }
    // This row has three children: two side rows weighted 0.25 each and an unweighted center
    // column. The center is measured first, and the leftover width is split by weight ratio, so
    // equal weights give equal halves. For example, a 400dp row with a 200dp center leaves 100dp
    // to each side. The empty side row still takes its share, which keeps the amount block
    // horizontally centered.
    Row(
        modifier = Modifier
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left section - either arrow (for CenterLeft) or empty space (for CenterRight)
        Row(
            modifier = Modifier.weight(0.25f),
            horizontalArrangement = arrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
                // Only the left row gets content, and only for CenterLeft. It shows the arrow, a
                // paddingMedium gap, and then the prompt text, which appears only while the
                // isCardReading parameter is true. With the Start arrangement, all of it sits
                // against the left edge.
                if (nfcDirectionalPosition == NfcDirectionalPosition.CenterLeft) {
                KioskAnimatedArrow(nfcDirectionalPosition)
                Spacer(modifier = Modifier.requiredWidth(PosMobileDimens.paddingMedium))
                if (isCardReading) {
                    // weight(1f, fill = false) caps the text at the width left after the arrow and
                    // gap, so long text wraps instead of pushing the arrow out. The text's own
                    // isCardReading comes from the state, not from the parameter that decides
                    // whether it shows.
                    KioskPresentCardText(presentCardText = presentCardState.presentCardText,
                        isCardReading = presentCardState.cardReadingState.isCardReading,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.weight(1f, fill = false))
                }
            }
        }

        // Center payment detail
        Column(
            modifier = Modifier.requiredWidth(IntrinsicSize.Max),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // requiredWidth(IntrinsicSize.Max) on the enclosing column sizes it to its widest
            // child's maximum intrinsic width, regardless of incoming constraints. That keeps the
            // amount on one unwrapped width before the side rows share the rest.
            KioskPaymentAmount(
                    amountText = presentCardState.displayAmountText,
                    titleText = presentCardState.transactionTypeText,
                    statusText = presentCardState.transactionDetailsText
                )

            ContactlessIcons()

            ContactlessDotIndicator(
                    state = presentCardState.cardReadingState,
                    onComplete = presentCardState.cardDotsCallback
                )

            // A fixed paddingMedium spacer under the dots stands in for the position-dependent
            // spacer of the stacked layout.
            Spacer(modifier = Modifier.height(PosMobileDimens.paddingMedium))
        }

        // Right section - either empty space (for CenterLeft) or arrow (for CenterRight)
        Row(
            modifier = Modifier.weight(0.25f),
            horizontalArrangement = arrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
                   // Mirror of the left row for CenterRight: the text comes first with
                   // TextAlign.End, then the gap and the arrow. Together with the End arrangement,
                   // this puts the arrow at the outer right edge.
                   if (nfcDirectionalPosition == NfcDirectionalPosition.CenterRight) {
                if (isCardReading) {
                    KioskPresentCardText(presentCardText = presentCardState.presentCardText,
                        isCardReading = presentCardState.cardReadingState.isCardReading,
                        textAlign = TextAlign.End,
                        modifier = Modifier.weight(1f, fill = false))
                }
                Spacer(modifier = Modifier.requiredWidth(PosMobileDimens.paddingMedium))
                KioskAnimatedArrow(nfcDirectionalPosition)
            }
        }
    }
}

/**
 * Top content - arrow and text when the position is at the top.
 */
@Composable
private fun TopContent(
    isCardReading: Boolean,
    presentCardText: String,
    nfcDirectionalPosition: NfcDirectionalPosition,
    onBackClicked: () -> Int,
) {
    // Draws only for the five top positions. Any other position falls through to the empty branch,
    // leaving a full-width column with no children and no height.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        when (nfcDirectionalPosition) {
            // TopLeft and TopRight wrap the arrow and text in an inner column aligned to Start or
            // End, with padding on that side only. The arrow comes first so it sits nearest the
            // top edge, above the text.
            NfcDirectionalPosition.TopLeft -> {
                // Align children to start for top-start alignment
                Column(
                    modifier = Modifier
                        .padding(start = PosMobileDimens.paddingMedium)
                        .align(Alignment.Start),
                    horizontalAlignment = Alignment.Start
                ) {
                    KioskAnimatedArrow(nfcDirectionalPosition)
                    Spacer(modifier = Modifier.requiredHeight(PosMobileDimens.paddingExtraSmall))
                    KioskPresentCardText(
                        presentCardText = presentCardText,
                        isCardReading = isCardReading,
                        textAlign = TextAlign.Start
                    )
                }
            }

            // TopCenter relies on the outer column's centered alignment, so no inner column or
            // explicit text alignment is needed.
            NfcDirectionalPosition.TopCenter -> {
                // Default alignment (center)
                KioskAnimatedArrow(nfcDirectionalPosition)
                Spacer(modifier = Modifier.requiredHeight(PosMobileDimens.paddingExtraSmall))
                KioskPresentCardText(
                    presentCardText = presentCardText,
                    isCardReading = isCardReading
                )
                // This is the only branch that places PaymentTopAppBar and the only place
                // onBackClicked is passed on. The back button is hidden. Because the bar is
                // emitted after the arrow and text, it renders below them in the column.
                PaymentTopAppBar(
                    onBackClicked = onBackClicked,
                    showBackButton = false
                )
            }

            NfcDirectionalPosition.TopRight -> {
                // Align children to end for top-end alignment
                Column(
                    modifier = Modifier
                        .padding(end = PosMobileDimens.paddingMedium)
                        .align(Alignment.End),
                    horizontalAlignment = Alignment.End
                ) {
                    KioskAnimatedArrow(nfcDirectionalPosition)
                    Spacer(modifier = Modifier.requiredHeight(PosMobileDimens.paddingExtraSmall))
                    KioskPresentCardText(
                        presentCardText = presentCardText,
                        isCardReading = isCardReading,
                        textAlign = TextAlign.End
                    )
                }
            }

            // Arrow from the top-left corner pointing left horizontally
            NfcDirectionalPosition.TopLeftFacingLeft -> {
                // Both sideways-facing top positions go to the same helper, which decides the
                // arrow side from the position.
                RotatedTopContent(
                    isCardReading = isCardReading,
                    presentCardText = presentCardText,
                    nfcDirectionalPosition = nfcDirectionalPosition
                )
            }

            // Arrow from the top-right corner pointing right horizontally
            NfcDirectionalPosition.TopRightFacingRight -> {
                RotatedTopContent(
                    isCardReading = isCardReading,
                    presentCardText = presentCardText,
                    nfcDirectionalPosition = nfcDirectionalPosition
                )
            }

            else -> {
                // Handled in bottomContent
            }
        }
    }
}

/**
 * Bottom content - arrow and text when the position is at the bottom.
 */
@Composable
private fun BottomContent(
    isCardReading: Boolean,
    presentCardText: String,
    nfcDirectionalPosition: NfcDirectionalPosition
) {
    // Bottom padding of paddingLarge keeps the arrow off the screen edge. Like TopContent, this
    // emits nothing for positions outside its group and then takes no height.
    Column(
        modifier = Modifier
            .padding(bottom = PosMobileDimens.paddingLarge)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        when (nfcDirectionalPosition) {
            // The bottom branches reverse the top order: text first, then the gap and the arrow,
            // so the arrow sits nearest the bottom edge.
            NfcDirectionalPosition.BottomLeft -> {
                Column(
                    modifier = Modifier
                        .padding(start = PosMobileDimens.paddingMedium)
                        .align(Alignment.Start),
                    horizontalAlignment = Alignment.Start
                ) {
                    KioskPresentCardText(
                        presentCardText = presentCardText,
                        isCardReading = isCardReading,
                        textAlign = TextAlign.Start
                    )
                    Spacer(modifier = Modifier.requiredHeight(PosMobileDimens.paddingExtraSmall))
                    KioskAnimatedArrow(nfcDirectionalPosition)
                }
            }

            // BottomCenter uses the outer column's centered alignment directly, mirroring
            // TopCenter, but without an app bar.
            NfcDirectionalPosition.BottomCenter -> {
                KioskPresentCardText(
                    presentCardText = presentCardText,
                    isCardReading = isCardReading
                )
                Spacer(modifier = Modifier.requiredHeight(PosMobileDimens.paddingExtraSmall))
                KioskAnimatedArrow(nfcDirectionalPosition)
            }

            NfcDirectionalPosition.BottomRight -> {
                Column(
                    modifier = Modifier
                        .padding(end = PosMobileDimens.paddingMedium)
                        .align(Alignment.End),
                    horizontalAlignment = Alignment.End
                ) {
                    KioskPresentCardText(
                        presentCardText = presentCardText,
                        isCardReading = isCardReading,
                        textAlign = TextAlign.End
                    )
                    Spacer(modifier = Modifier.requiredHeight(PosMobileDimens.paddingExtraSmall))
                    KioskAnimatedArrow(nfcDirectionalPosition)
                }
            }

            // Arrow from the bottom-left corner pointing left horizontally
            NfcDirectionalPosition.BottomLeftFacingLeft -> {
                // Both sideways-facing bottom positions share this helper, which picks the arrow
                // side from the position.
                RotatedBottomContent(
                    isCardReading = isCardReading,
                    presentCardText = presentCardText,
                    nfcDirectionalPosition = nfcDirectionalPosition
                )
            }

            // Arrow from the bottom-right corner pointing right horizontally
            NfcDirectionalPosition.BottomRightFacingRight -> {
                RotatedBottomContent(
                    isCardReading = isCardReading,
                    presentCardText = presentCardText,
                    nfcDirectionalPosition = nfcDirectionalPosition
                )
            }

            else -> {
                // Handled in topContent
            }
        }
    }
}

/**
 * Rotated bottom content - text and arrow in horizontal layout when position is BottomLeftFacingLeft or BottomRightFacingRight.
 */
@Composable
private fun RotatedBottomContent(
    isCardReading: Boolean,
    presentCardText: String,
    nfcDirectionalPosition: NfcDirectionalPosition
) {

    // Pairs the row arrangement with the matching text alignment and is keyed only on the
    // position. The Center fallback is not reached from BottomContent, which calls this only for
    // BottomLeftFacingLeft and BottomRightFacingRight.
    val alignments = remember(nfcDirectionalPosition) {
        when (nfcDirectionalPosition) {
            NfcDirectionalPosition.BottomLeftFacingLeft -> Arrangement.Start to TextAlign.Start
            NfcDirectionalPosition.BottomRightFacingRight -> Arrangement.End to TextAlign.End
            else -> Arrangement.Center to TextAlign.Center
        }
    }
    // paddingMedium below the row separates it from the outer column's own bottom padding.
    // fillMaxWidth gives the Start or End arrangement room to push the content to an edge.
    Row(
        modifier = Modifier
            .padding(bottom = PosMobileDimens.paddingMedium)
            .fillMaxWidth(),
        horizontalArrangement = alignments.first,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For the left-facing position, the arrow and gap come before the text, so the arrow sits
        // at the left edge it points toward.
        if (nfcDirectionalPosition == NfcDirectionalPosition.BottomLeftFacingLeft) {
            // Arrow on left, text on right
            KioskAnimatedArrow(nfcDirectionalPosition)
            Spacer(modifier = Modifier.requiredWidth(PosMobileDimens.paddingMedium))
        }
        // weight(1f, fill = false) lets the text stay at its natural width but never exceed what
        // remains after the arrow and gap. Long prompts therefore wrap rather than pushing the
        // arrow out of the row.
        KioskPresentCardText(
            presentCardText = presentCardText,
            isCardReading = isCardReading,
            modifier = Modifier.weight(1f, fill = false),
            textAlign = alignments.second
        )
        // For the right-facing position, the gap and arrow follow the text, so the arrow sits at
        // the right edge it points toward.
        if (nfcDirectionalPosition == NfcDirectionalPosition.BottomRightFacingRight) {
            // Text on left, arrow on right
            Spacer(modifier = Modifier.requiredWidth(PosMobileDimens.paddingMedium))
            KioskAnimatedArrow(nfcDirectionalPosition)
        }
    }
}

/**
 * Rotated top content - text and arrow in horizontal layout when position is TopLeftFacingLeft or TopRightFacingRight.
 */
@Composable
private fun RotatedTopContent(
    isCardReading: Boolean,
    presentCardText: String,
    nfcDirectionalPosition: NfcDirectionalPosition
) {

    // Same mapping as in RotatedBottomContent, applied to the two top-facing positions. The Center
    // fallback is not reached from TopContent.
    val alignments = remember(nfcDirectionalPosition) {
        when (nfcDirectionalPosition) {
            NfcDirectionalPosition.TopLeftFacingLeft -> Arrangement.Start to TextAlign.Start
            NfcDirectionalPosition.TopRightFacingRight -> Arrangement.End to TextAlign.End
            else -> Arrangement.Center to TextAlign.Center
        }
    }
    // Top padding here mirrors the bottom padding in RotatedBottomContent, spacing the row from
    // the top edge of the screen.
    Row(
        modifier = Modifier
            .padding(top = PosMobileDimens.paddingMedium)
            .fillMaxWidth(),
        horizontalArrangement = alignments.first,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For TopLeftFacingLeft, the arrow leads the row so it sits against the left edge.
        if (nfcDirectionalPosition == NfcDirectionalPosition.TopLeftFacingLeft) {
            // Arrow on left, text on right
            KioskAnimatedArrow(nfcDirectionalPosition)
            Spacer(modifier = Modifier.requiredWidth(PosMobileDimens.paddingMedium))
        }
        // The same non-filling weight as in the bottom variant keeps the arrow visible when the
        // prompt is long.
        KioskPresentCardText(
            presentCardText = presentCardText,
            isCardReading = isCardReading,
            modifier = Modifier.weight(1f, fill = false),
            textAlign = alignments.second
        )
        // For TopRightFacingRight, the arrow trails the text so it sits against the right edge.
        if (nfcDirectionalPosition == NfcDirectionalPosition.TopRightFacingRight) {
            // Text on left, arrow on right
            Spacer(modifier = Modifier.requiredWidth(PosMobileDimens.paddingMedium))
            KioskAnimatedArrow(nfcDirectionalPosition)
        }
    }
}
