/*
 * Declares a mapping from values of type T to UiString, plus a nullable variant.
 */
package com.adyen.ipp.core.api.android.ui

interface StringResourceMapper<T> {

    fun mapToUiString(value: T): UiString

    fun mapToUiStringOrNull(value: T?): UiString?
}
