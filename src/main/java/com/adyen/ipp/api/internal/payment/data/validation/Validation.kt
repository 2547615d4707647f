package com.adyen.ipp.api.internal.payment.data.validation

import androidx.annotation.VisibleForTesting
import com.adyen.ipp.api.internal.payment.ui.DisplayAmount
import com.adyen.ipp.api.internal.payment.ui.format
import com.adyen.ipp.core.api.android.resource.ResourceManager
import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.core.api.android.ui.resolve

import java.util.Locale

/**
 * Every character of the amount must be in this set, and the trailing plus means an empty string
 * never matches.
 */
@VisibleForTesting
internal val REGEX_PIN_AMOUNT_FIELD = "^[a-zA-Z0-9€\$¥£₪лвщ₩ден₦₽₫ƒ₼₱Kč₹ .,’\\u0142\\u00C0-\\u00FF\\u0152-\\u0153]+$".toRegex()

/**
 * This pattern ends in a star, so an empty string matches and passes as supported text.
 */
@VisibleForTesting
internal val REGEX_PIN_TEXT_FIELD = (
    "^[a-zA-Z0-9!?.,':\\-\\n \\u00C0-\\u00FF\\u0152-\\u0153" +
        "\\u0101\\u0103\\u0105\\u010D\\u0113\\u0123\\u012E\\u0160-\\u0161" +
        "\\u017A\\u021B" + // european latin and latin
        "\\u0395\\u039B\\u03A0\\u03A4\\u03AC\\u03AE-\\u03AF\\u03B1\\u03B3\\u03B5\\u03B8-\\u03B9" +
        "\\u03BB\\u03BD-\\u03C5\\u03C9" + // greek
        "\\u0412-\\u0413\\u0418\\u041D-\\u041F\\u0430\\u0432\\u0434-\\u0435\\u0438-\\u043B\\u043D-\\u0443" +
        "\\u0448" + "\\u044A-\\u044B\\u044F" + // russian
        "]*$").toRegex()

/**
 * Ensure that a localized amount string will be compatible with the pin.
 * This function will re-format the price with a supported Locale if it is not compatible.
 * If not compatible, the currency symbol will be replaced by the currency code.
 */
internal fun DisplayAmount.getPinScreenSupportedAmountDisplayValue(targetLocale: Locale): String {
    // Locale formatting can insert narrow or non-breaking spaces, which the amount pattern
    // rejects, so they become plain spaces.
    val displayValue1 = format(targetLocale)
        .replace("[\u202f\u00A0]".toRegex(), " ")
    if (displayValue1.isNotEmpty() && displayValue1.matches(REGEX_PIN_AMOUNT_FIELD)) return displayValue1

    // Reached only when the target locale's output has characters outside the pattern, so English
    // formatting is tried next.
    val displayValue2 = format(Locale.ENGLISH)
        .replace("[\u202f\u00A0]".toRegex(), " ")
    if (displayValue2.isNotEmpty() && displayValue2.matches(REGEX_PIN_AMOUNT_FIELD)) return displayValue2

    // Last resort: the currency symbol is swapped for its currency code, and this result is not
    // checked against the pattern again.
    return displayValue2.replace(currency.symbol, currency.currencyCode)
}

/**
 * Ensure that a localized string will be compatible with the pin on extra-text.
 * This function returns an empty string if any of the characters is not compatible.
 */
internal fun String?.getPinScreenSupportedExtraText(): String {
    // A null receiver is tested as empty, which matches, but takeIf then yields null, so the elvis
    // returns an empty string.
    return takeIf {
        this.orEmpty().matches(REGEX_PIN_TEXT_FIELD)
    } ?: ""
}

/**
 * Ensure that a localized string will be compatible with the pin on main, sub-prompt & access-prompt text flows.
 * This function will resolve the text with a supported Locale if it is not compatible.
 * If not compatible, the string locale will be replaced by English to ensure consumer console
 * will show a localized message.
 */
internal fun UiString?.getPinScreenSupportedText(resourceManager: ResourceManager): String {
    val displayValue = resolve(resourceManager)
    if (displayValue.matches(REGEX_PIN_TEXT_FIELD)) return displayValue
    // The English resolution is returned without checking it against the pattern.
    return resolve(resourceManager, Locale.ENGLISH)
}
