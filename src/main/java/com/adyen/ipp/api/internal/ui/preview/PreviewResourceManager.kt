/*
 * Resolves UiString values to display text for previews: Value entries return their text
 * unchanged, while Resource entries are looked up through the application context recreated for a
 * locale.
 */
package com.adyen.ipp.api.internal.ui.preview

import android.content.Context
import com.adyen.ipp.core.api.android.recreateWithLocale
import com.adyen.ipp.core.api.android.resource.ResourceManager
import com.adyen.ipp.core.api.android.ui.UiString
import java.util.Locale

internal class PreviewResourceManager(
    applicationContext: Context,
    previewLocale: Locale
) : ResourceManager {

    private val appContext: Context = applicationContext
    // Create a context with the specific preview locale
    private val previewContext: Context =
        applicationContext.recreateWithLocale(previewLocale)

    /**
     * Every Resource lookup here uses the locale fixed at construction.
     */
    override fun resolveUiString(uiString: UiString): String {
        return when (uiString) {
            is UiString.Value -> uiString.value
            is UiString.Resource -> previewContext.getString(uiString.resId, *uiString.args)
        }
    }

    override fun resolveUiString(uiString: UiString, locale: Locale): String {
        return when (uiString) {
            is UiString.Value -> uiString.value
            is UiString.Resource -> {
                // This context is recreated from appContext on each call, so the locale argument
                // takes the place of the preview locale.
                val context = appContext.recreateWithLocale(locale)
                context.getString(uiString.resId, *uiString.args)
            }
        }
    }
}
