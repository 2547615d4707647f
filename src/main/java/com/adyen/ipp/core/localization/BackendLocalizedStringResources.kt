package com.adyen.ipp.core.localization

import com.adyen.ipp.core.R
import com.adyen.ipp.core.api.localization.model.BackendLocalizedString

/**
 * The bundled string resource of a backend key, or null when the SDK bundles none. A key such as
 * "complete.declined.reason.domestic.E90" is bundled as R.string.ippm_complete_declined_reason_domestic_e90:
 * "ippm_", then the key in lower case with every character other than a letter or digit turned
 * into '_'.
 */
internal fun getStringResource(string: BackendLocalizedString): Int? {
    val name = "ippm_" + string.key.lowercase().replace(Regex("[^a-z0-9]"), "_")
    return try {
        R.string::class.java.getField(name).getInt(null)
    } catch (e: NoSuchFieldException) {
        null
    }
}
