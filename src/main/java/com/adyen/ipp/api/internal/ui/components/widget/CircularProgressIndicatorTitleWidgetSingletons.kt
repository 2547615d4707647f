/*
 * Provides two preview samples of CircularProgressIndicatorTitleWidget that differ only in their
 * subtitle: one is a single line and one has an embedded newline. Each sample chains a content
 * function, a lambda around it, a public Surface wrapper using that lambda, and a private lambda
 * around the wrapper.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.adyen.ipp.api.internal.ui.preview.PreviewConfiguration

@Composable
private fun shortSubtitleContent() {
    CircularProgressIndicatorTitleWidget(
        title = "Title",
        subtitle = "Subtitle short",
        "",
    )
}

private val shortSubtitleContentLambda = @Composable { shortSubtitleContent() }

@Composable
fun shortSubtitlePreview(configuration: PreviewConfiguration) {
    Surface(
        content = shortSubtitleContentLambda,
    )
}

private val shortSubtitlePreviewLambda = @Composable { configuration: PreviewConfiguration -> shortSubtitlePreview(configuration) }


@Composable
private fun longSubtitleContent() {
    CircularProgressIndicatorTitleWidget(
        title = "Title",
        subtitle = "Subtitle long \nsecond line goes here!",
        "",
    )
}
private val longSubtitleContentLambda = @Composable { longSubtitleContent() }

@Composable
fun longSubtitlePreview(configuration: PreviewConfiguration) {
    Surface(
        content = longSubtitleContentLambda,
    )
}

private val longSubtitlePreviewLambda = @Composable { configuration: PreviewConfiguration -> longSubtitlePreview(configuration) }
