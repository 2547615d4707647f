package com.adyen.ipp.api.internal.ui.preview

/**
 * Tablet previews for all locales.
 */
@LocaleTabletPreviews
internal annotation class ScreenTabletPreviews
