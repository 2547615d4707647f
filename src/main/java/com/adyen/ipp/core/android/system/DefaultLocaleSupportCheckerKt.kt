/*
 * Folds alternative language codes onto one form so compared tags match.
 */
package com.adyen.ipp.core.android.system

internal val languageAliases = mapOf(
    "iw" to "he",
    "in" to "id",
    "ji" to "yi",
    "no" to "nb"
)
