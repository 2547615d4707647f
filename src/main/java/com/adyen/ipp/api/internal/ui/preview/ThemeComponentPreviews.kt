package com.adyen.ipp.api.internal.ui.preview

/**
 * Marker annotation for theme previews of standalone components.
 */
internal annotation class ThemeComponentPreviews
