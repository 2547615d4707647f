package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The payment screen's top bar; its back button, shown only when [showBackButton] is set, calls
 * [onBackClicked] (whose result the bar does not use).
 */
@Composable
internal fun PaymentTopAppBar(
    onBackClicked: () -> Int,
    showBackButton: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag("TopAppBar"),
    ) {
        if (showBackButton) {
            IconButton(
                onClick = { onBackClicked() },
                modifier = Modifier.testTag("TopAppBar_NavigationIcon"),
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    }
}
