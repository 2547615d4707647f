/*
 * Parcelable snapshot of the locale inputs, where only the user and merchant locales may be null.
 */
package com.adyen.ipp.core.api.android.system

import android.os.Parcelable

import java.util.Locale

import kotlinx.parcelize.Parcelize

@Parcelize
data class LocaleState(
    val userSelectedLocale: Locale?,
    val cardPreferredLanguages: List<String>,
    val merchantDefaultLocale: MerchantLocale?,
    val deviceLocale: Locale
) : Parcelable
