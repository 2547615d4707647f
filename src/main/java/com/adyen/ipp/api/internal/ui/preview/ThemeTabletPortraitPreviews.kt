package com.adyen.ipp.api.internal.ui.preview

/**
 * Marker annotation for tablet portrait theme previews.
 */
internal annotation class ThemeTabletPortraitPreviews
