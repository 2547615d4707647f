/*
 * Returns the result of previewOverride when LocalInspectionMode is true, as in tooling previews,
 * and the result of block otherwise.
 */
package com.adyen.ipp.api.internal.ui.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode

@Composable
inline fun <T> overrideInPreviewMode(previewOverride: @Composable () -> T, block: @Composable () -> T): T =
    when (LocalInspectionMode.current) {
        true -> previewOverride()
        else -> block()
    }
