package com.adyen.ipp.api.internal.ui.preview

/**
 * Marker annotation for tablet landscape theme previews.
 */
internal annotation class ThemeTabletLandscapePreviews
