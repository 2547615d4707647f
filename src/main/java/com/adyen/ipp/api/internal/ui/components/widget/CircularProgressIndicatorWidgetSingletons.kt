/*
 * Calls CircularProgressIndicatorWidget with fixed test title and subtitle text as a preview
 * sample, and keeps that call in a top-level lambda that takes a PreviewConfiguration.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.runtime.Composable
import com.adyen.ipp.api.internal.ui.preview.PreviewConfiguration

@Composable
private fun circularProgressIndicatorPreview(configuration: PreviewConfiguration) {
    CircularProgressIndicatorWidget(
        title = "Test title",
        subtitle = "Test subtitle",
        "",
    )
}

private val circularProgressIndicatorPreviewLambda = @Composable { configuration: PreviewConfiguration -> circularProgressIndicatorPreview(configuration) }
