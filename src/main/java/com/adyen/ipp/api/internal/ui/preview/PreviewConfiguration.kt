/*
 * Layout facts passed to preview content; holds only whether the window is landscape.
 */
package com.adyen.ipp.api.internal.ui.preview

data class PreviewConfiguration(
    val isLandscape: Boolean,
)
