package com.adyen.ipp.api.internal.ui.preview

/**
 * Phone previews for all locales.
 */
@LocalePhonePreviews
internal annotation class ScreenPhonePreviews
