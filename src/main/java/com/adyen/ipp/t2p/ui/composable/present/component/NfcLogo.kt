/*
 * Draws the contactless indicator icon in a full-width column at least 150dp tall, with caller
 * content placed above or below it and a spacer in between. NfcLogo turns an NfcLogoType into side
 * padding and horizontal alignment, then lays out the column. StandardNfcLogo passes the Standard
 * type with card-presentation text, and KioskNfcLogo builds a Kiosk type from its compact flags
 * and position and may show the amount.
 */
package com.adyen.ipp.t2p.ui.composable.present.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.api.ui.MerchantUiParameters.KioskModeUiParameters.TapToPayKioskAnimationType.Front.NfcFrontPosition
import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.taptopay.R

private val minLogoHeight = 150.dp
private val logoPadding = PosMobileDimens.paddingHuge

@Composable
internal fun NfcLogo(
    type: NfcLogoType,
    contentAbove: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    // Recomputed only when type changes: a Kiosk type with isLandscape true gets paddingGigantic,
    // any other Kiosk gets paddingHuge, and Standard uses logoPadding, which is also paddingHuge.
    val horizontalPadding = remember(type) {
        when (type) {
            is NfcLogoType.Kiosk -> if (type.isLandscape) PosMobileDimens.paddingGigantic else PosMobileDimens.paddingHuge
            NfcLogoType.Standard -> logoPadding
        }
    }
    // Kiosk positions align by side: TopLeft and LeftCenter go to Start, TopRight and RightCenter
    // go to End, and the three centre positions are centred; Standard is always centred.
    val horizontal = remember(type) {
        when (type) {
            is NfcLogoType.Kiosk -> when (type.frontPosition) {
                NfcFrontPosition.TopLeft, NfcFrontPosition.LeftCenter -> Alignment.Start
                NfcFrontPosition.TopRight, NfcFrontPosition.RightCenter -> Alignment.End
                NfcFrontPosition.TopCenter, NfcFrontPosition.Center, NfcFrontPosition.BottomCenter -> Alignment.CenterHorizontally
            }
            NfcLogoType.Standard -> Alignment.CenterHorizontally
        }
    }
    // Keeps the content's state when it moves above or below the icon.
    val movableContent = remember(content) { movableContentOf(content) }
    // requiredSizeIn keeps the column at least minLogoHeight tall even under tighter parent
    // constraints, and the centred arrangement places the icon and content in its vertical middle.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .requiredSizeIn(minHeight = minLogoHeight)
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = horizontal,
    ) {
        // Exactly one of this branch and the one below runs, so the content is emitted once and
        // the spacer always sits between it and the icon.
        if (contentAbove) {
            movableContent()
            Spacer(Modifier.height(PosMobileDimens.paddingLarge))
        }
        // A null contentDescription leaves the icon without an accessibility label.
        Icon(
            painter = painterResource(id = R.drawable.ippm_ic_contactless_indicator),
            contentDescription = null,
        )
        if (!contentAbove) {
            Spacer(Modifier.height(PosMobileDimens.paddingLarge))
            movableContent()
        }
    }
}

@Composable
fun StandardNfcLogo(
    contentAbove: Boolean,
    isLandscape: Boolean,
    text: UiString?,
    modifier: Modifier = Modifier,
) {
    NfcLogo(
        type = NfcLogoType.Standard,
        contentAbove = contentAbove,
        modifier = modifier,
    ) {
        StandardPresentCardText(
            isCardBack = false,
            isError = false,
            uiString = text,
        )
    }
}

@Composable
fun KioskNfcLogo(
    useCompactLogo: Boolean,
    useCompactSize: Boolean,
    showAmountOnLogo: Boolean,
    amount: String,
    modifier: Modifier = Modifier,
    position: NfcFrontPosition = NfcFrontPosition.Center,
) {
    // The position defaults to Center, which centres the column like StandardNfcLogo. The compact
    // logo carries its text above the icon; the compact size takes the wider side padding.
    NfcLogo(
        type = NfcLogoType.Kiosk(
            isLandscape = useCompactSize,
            frontPosition = position,
        ),
        contentAbove = useCompactLogo,
        modifier = modifier,
    ) {
        // With showAmountOnLogo false the content is empty, yet NfcLogo still adds the spacer
        // beside the icon.
        if (showAmountOnLogo) {
            KioskPresentCardText(
                presentCardText = amount,
                isCardReading = false,
            )
        }
    }
}
