package com.adyen.ipp.api.internal.ui.preview

/**
 * Marker annotation for phone theme previews.
 */
internal annotation class ThemePhonePreviews
