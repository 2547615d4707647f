package com.adyen.ipp.api.internal.ui.preview

/**
 * Annotation that combines the tablet landscape and tablet portrait theme previews.
 */
@ThemeTabletLandscapePreviews
@ThemeTabletPortraitPreviews
internal annotation class ThemeTabletPreviews
