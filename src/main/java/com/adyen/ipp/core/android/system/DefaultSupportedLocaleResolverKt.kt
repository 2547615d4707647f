/*
 * Shared length and code set for two-letter ISO 639 language checks.
 */
package com.adyen.ipp.core.android.system

import java.util.Locale

internal const val ISO_639_1_LENGTH = 2

internal val ISO_LANGUAGES = Locale.getISOLanguages().toHashSet()
