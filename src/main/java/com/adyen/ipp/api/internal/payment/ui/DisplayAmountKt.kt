/*
 * Converts amounts for display. toDisplayAmount copies an AdyenAmount's currency, fraction digits
 * and minor-unit value, and format turns a DisplayAmount into a locale-specific currency string.
 */
package com.adyen.ipp.api.internal.payment.ui

import com.adyen.ipp.api.internal.payment.model.AdyenAmount

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

internal fun DisplayAmount?.format(locale: Locale): String {
    return this
        ?.let {
            // Pinning both minimum and maximum digits means value 1234 with 2 digits prints as
            // 12.34 in the locale's style. A null receiver yields an empty string.
            NumberFormat.getCurrencyInstance(locale).apply {
                currency = it.currency
                minimumFractionDigits = it.digits
                maximumFractionDigits = it.digits
            }.format(BigDecimal.valueOf(it.value, it.digits))
        }.orEmpty()
}

internal fun AdyenAmount.toDisplayAmount(): DisplayAmount =
    DisplayAmount(
        currency = this.currency.toJavaCurrency(),
        digits = this.currency.fractionDigits,
        value = this.value
    )
