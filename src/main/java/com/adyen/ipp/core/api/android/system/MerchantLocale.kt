/*
 * Models the merchant default locale as either Unset or Set with a locale, both parcelable, so
 * callers read it uniformly through getLocaleOrNull.
 */
package com.adyen.ipp.core.api.android.system

import android.os.Parcelable

import java.util.Locale

import kotlinx.parcelize.Parcelize

sealed interface MerchantLocale : Parcelable {

    fun getLocaleOrNull(): Locale?

    @Parcelize
    data object Unset : MerchantLocale {
        override fun getLocaleOrNull(): Locale? = null
    }

    @Parcelize
    data class Set(val locale: Locale) : MerchantLocale {
        override fun getLocaleOrNull(): Locale? = locale
    }
}
