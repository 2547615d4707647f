/*
 * Combines the tablet landscape and portrait preview annotations into one.
 */
package com.adyen.ipp.api.internal.ui.preview

@LocaleTabletLandscapePreviews
@LocaleTabletPortraitPreviews
annotation class LocaleTabletPreviews
