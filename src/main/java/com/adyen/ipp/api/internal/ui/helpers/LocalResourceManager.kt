package com.adyen.ipp.api.internal.ui.helpers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.adyen.ipp.core.api.android.resource.ResourceManager
import java.util.Locale

/**
 * CompositionLocal providing the [ResourceManager] for string resolution.
 *
 * Used by [resolve] to convert [UiString] values to localized strings.
 */
public val localResourceManager: ProvidableCompositionLocal<ResourceManager> = staticCompositionLocalOf {
    // Throws on read when no provider is present, so a missing ProvideCompositionLocals fails at
    // once.
    error("ResourceManager not provided")
}
/**
 * CompositionLocal providing the currently active locale as a [Locale] instance.
 *
 * For string resolution use [resolve] or [uiStringResource] instead, both of which read from
 * [localResourceManager].
 */
public val localActiveLocale: ProvidableCompositionLocal<Locale?> = staticCompositionLocalOf {
    // A provided null is allowed, but reading without any provider throws.
    error("ActiveLocale not provided")
}
