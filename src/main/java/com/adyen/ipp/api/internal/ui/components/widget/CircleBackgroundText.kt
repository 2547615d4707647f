/*
 * Draws short text centered on a circular background. Both colors default to the theme's primary
 * pair, and the caller's modifier decides the circle's size.
 */
package com.adyen.ipp.api.internal.ui.components.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun CircleBackgroundText(
    text: String,
    modifier: Modifier = Modifier,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    backgroundColor: Color = MaterialTheme.colorScheme.primary
) {
    // The shape is a circle clip, so it only looks round when the modifier gives equal width and
    // height; otherwise it becomes a pill shape.
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = backgroundColor
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // The labelMedium style sets the font, while the explicit color argument overrides
            // whatever color that style carries.
            Text(
                text = text,
                color = contentColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
