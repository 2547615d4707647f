/*
 * Exposes the given logger and resource manager, plus the active locale collected from the locale
 * provider, to everything composed inside content.
 */
package com.adyen.ipp.api.internal.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.adyen.ipp.core.api.android.resource.ResourceManager
import com.adyen.ipp.core.api.android.system.LocaleProvider
import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.ui.LocalLogger

/**
 * Wraps a [content] with [CompositionLocalProvider]s for the logger, the active locale
 * and the resource manager.
 */
@Composable
internal fun ProvideCompositionLocals(
    logger: Logger,
    localeProvider: LocaleProvider,
    resourceManager: ResourceManager,
    content: @Composable () -> Unit,
) {
    // Collecting without an initial value needs a StateFlow, so the first composition already gets
    // its current locale, and each new emission recomposes this wrapper.
    val activeLocale by localeProvider.getActiveLocaleFlow().collectAsState()
    // The defaults of both static locals throw, so reading them outside this wrapper fails, and a
    // locale change recomposes the whole content.
    CompositionLocalProvider(
        LocalLogger provides logger,
        localActiveLocale provides activeLocale,
        localResourceManager provides resourceManager,
        content = content,
    )
}
