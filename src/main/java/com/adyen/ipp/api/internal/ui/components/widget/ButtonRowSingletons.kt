/*
 * Builds a sample button row for previews: a no-op handler feeds the row, a Surface wraps it, and
 * each layer is kept as a top-level composable lambda.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.adyen.ipp.api.internal.ui.preview.PreviewConfiguration

/**
 * Returns Unit, so tapping the sample button has no effect.
 */
private fun onButtonClick() = Unit

@Composable
private fun buttonRowContent() {
    CenterAlignedButtonRow(
        label = "Button",
        onClick = ::onButtonClick,
        testButtonTag = "TestTag"
    )
}

private val buttonRowContentLambda = @Composable { buttonRowContent() }

@Composable
private fun buttonRowPreview(configuration: PreviewConfiguration) {
    Surface(
        content = buttonRowContentLambda,
    )
}

private val buttonRowPreviewLambda = @Composable { configuration: PreviewConfiguration -> buttonRowPreview(configuration)}
