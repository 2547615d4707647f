/*
 * Renders CircleBackgroundText with the label "1" in a fixed 32 dp square as a preview sample, and
 * keeps that call in a top-level lambda that takes a PreviewConfiguration.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.adyen.ipp.api.internal.ui.preview.PreviewConfiguration

@Composable
private fun circleBackgroundTextPreview(configuration: PreviewConfiguration) {
    CircleBackgroundText(
        text = "1",
        modifier = Modifier.size(32.dp)
    )
}

private val circleBackgroundTextPreviewLambda = @Composable { configuration: PreviewConfiguration -> circleBackgroundTextPreview(configuration) }
