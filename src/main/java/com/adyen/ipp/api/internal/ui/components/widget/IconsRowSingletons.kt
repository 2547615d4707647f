/*
 * Builds a preview sample of an icon row from three WalletIcon entries, wraps it in a Surface, and
 * exposes both layers through top-level composable lambdas.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.adyen.ipp.api.internal.ui.components.WalletIcon
import com.adyen.ipp.api.internal.ui.preview.PreviewConfiguration
import kotlinx.collections.immutable.toImmutableList

@Composable
private fun iconsRowContent() {
    val iconsRowList = listOf(
        WalletIcon.GOOGLE_PAY,
        WalletIcon.APPLE_PAY,
        WalletIcon.SAMSUNG_PAY,
    )

    CenterAlignedIconsRow(
        icons = iconsRowList.map {
            Triple(
                it.drawableIcon,
                it.contentDescription,
                it.testTag
            )
        }.toImmutableList()
    )
}

private val iconsRowContentLambda = @Composable { iconsRowContent() }

@Composable
private fun iconsRowPreview(configuration: PreviewConfiguration) {
    Surface(
        content = iconsRowContentLambda,
    )
}

private val iconsRowPreviewLambda = @Composable { configuration: PreviewConfiguration -> iconsRowPreview(configuration) }
