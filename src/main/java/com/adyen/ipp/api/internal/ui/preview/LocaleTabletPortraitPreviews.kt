/*
 * Empty annotation class; the unused warning is suppressed for it.
 */
package com.adyen.ipp.api.internal.ui.preview

@Suppress("unused")
annotation class LocaleTabletPortraitPreviews
