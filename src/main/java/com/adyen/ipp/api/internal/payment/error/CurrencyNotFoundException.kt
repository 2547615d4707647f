/*
 * Exception whose message names the currency code that could not be found.
 */
package com.adyen.ipp.api.internal.payment.error

internal class CurrencyNotFoundException(currencyCode: String) :
    Exception("Currency $currencyCode was not found.")
