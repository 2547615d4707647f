package com.adyen.ipp.api.internal.payment.model

import java.util.Currency

/**
 * The currency of an amount, by its ISO 4217 code; valueOf refuses a code that is not one
 * (IllegalArgumentException), and the minor unit digits are the currency's own.
 */
data class AdyenCurrency private constructor(val code: String) {
    val fractionDigits: Int
        get() = toJavaCurrency().defaultFractionDigits.coerceAtLeast(0)

    fun toJavaCurrency(): Currency = Currency.getInstance(code)

    companion object {
        fun valueOf(code: String): AdyenCurrency = AdyenCurrency(Currency.getInstance(code).currencyCode)
    }
}
