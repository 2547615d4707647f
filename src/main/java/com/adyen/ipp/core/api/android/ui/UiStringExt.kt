/*
 * Extension functions that turn a nullable UiString into text. Null gives "", a Value returns its
 * text directly, and other cases go through ResourceManager.
 */
package com.adyen.ipp.core.api.android.ui

import com.adyen.ipp.core.api.android.resource.ResourceManager
import java.util.Locale

/**
 * Null becomes an empty Value, so callers always get a non-null UiString.
 */
fun UiString?.orEmpty(): UiString = this ?: UiString.Value("")

fun UiString?.resolve(resourceManager: ResourceManager): String {
    return if (this == null) return "" else if (this is UiString.Value) {
        this.value
    } else {
        resourceManager.resolveUiString(this)
    }
}

fun UiString?.resolve(resourceManager: ResourceManager, locale: Locale): String {
    return if (this == null) return "" else if (this is UiString.Value) {
        this.value
    } else {
        resourceManager.resolveUiString(this, locale)
    }
}

fun UiString?.toLogString(resourceManager: ResourceManager): String {
    return if (this == null) return "" else if (this is UiString.Value) {
        this.value
    } else {
        // A fixed English locale keeps log text the same whatever the device language.
        resourceManager.resolveUiString(this, Locale.ENGLISH)
    }
}

fun String?.toUiString(): UiString? {
    return if (this == null) return null else UiString.Value(this)
}
