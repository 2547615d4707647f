package com.adyen.ipp.api.internal.ui.preview

/**
 * Previews to use for a screen.
 * Combines the phone and tablet locale previews.
 */
@ScreenPhonePreviews
@ScreenTabletPreviews
internal annotation class ScreenPreviews
