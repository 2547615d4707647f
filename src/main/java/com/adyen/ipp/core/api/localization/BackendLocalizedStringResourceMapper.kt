/*
 * Turns a backend-supplied localized string into a UiString for display. A local string resource
 * found for it is preferred, and the args are passed along with it. Otherwise the English text is
 * shown, filled in with the args when there are any.
 */
package com.adyen.ipp.core.api.localization

import com.adyen.ipp.core.api.android.ui.StringResourceMapper
import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.core.api.localization.model.BackendLocalizedString
import com.adyen.ipp.core.localization.getStringResource
import java.util.Locale

internal class BackendLocalizedStringResourceMapper : StringResourceMapper<BackendLocalizedString> {

    override fun mapToUiString(value: BackendLocalizedString): UiString {
        return value.toUiString()
    }

    /**
     * A null input gives null instead of an empty UiString.
     */
    override fun mapToUiStringOrNull(value: BackendLocalizedString?): UiString? {
        return value?.toUiString()
    }
}

internal fun BackendLocalizedString.toUiString(): UiString {
    val resource = getStringResource(this)
    return if (resource != null) {
        UiString.Resource(resource, *args.toTypedArray())
    } else {
        UiString.Value(
            if (args.isEmpty()) {
                englishText
            } else {
                // Locale.ROOT keeps the output the same whatever the device locale is. A mismatch
                // such as a %d placeholder with a text arg throws here, and the raw English text
                // is used instead.
                try {
                    englishText.format(Locale.ROOT, *args.toTypedArray())
                } catch (throwable: Throwable) {
                    // formatting issues should not cause failures, so we use the text as-is
                    englishText
                }
            }
        )
    }
}
