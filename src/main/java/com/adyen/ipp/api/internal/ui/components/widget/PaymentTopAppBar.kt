package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset

/**
 * The payment screen's top bar, placed at the vertical position (px) that [positionProvider]
 * gives; a negative position places it at the top. The position is read at layout time, so a
 * moving bar does not recompose its content.
 */
@Composable
internal fun PaymentTopAppBar(
    positionProvider: () -> Int,
    showBackButton: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .offset { IntOffset(0, positionProvider().coerceAtLeast(0)) }
            .testTag("TopAppBar"),
    ) {
        if (showBackButton) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                modifier = Modifier.testTag("TopAppBar_NavigationIcon"),
            )
        }
    }
}
