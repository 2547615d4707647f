/*
 * Shows one icon per WalletIcon entry in a centred row, using the theme's large spacing above and
 * medium spacing below, and tags the row for UI tests.
 */
package com.adyen.ipp.t2p.ui.composable.present.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.adyen.ipp.api.internal.ui.components.WalletIcon
import com.adyen.ipp.api.internal.ui.components.widget.CenterAlignedIconsRow
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun ContactlessIcons() {
    with(WalletIcon.entries) {
        // The enum entries never change, so the unkeyed remember builds the (drawable, content
        // description, test tag) triples only once per composition instance.
        val icons = remember {
            map { metadata ->
                Triple(metadata.drawableIcon, metadata.contentDescription, metadata.testTag)
            }.toImmutableList()
        }
        CenterAlignedIconsRow(
            icons,
            Modifier
                .padding(
                    top = PosMobileDimens.paddingLarge,
                    bottom = PosMobileDimens.paddingMedium
                )
                .testTag("TapToPayScreen_WalletIcons")
        )
    }
}
