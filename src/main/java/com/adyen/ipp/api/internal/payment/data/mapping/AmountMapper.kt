/*
 * Maps a response AmountModel to an AdyenAmount, copying the value and resolving the currency
 * string through AdyenCurrency.valueOf.
 */
package com.adyen.ipp.api.internal.payment.data.mapping

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.response.AmountModel
import com.adyen.ipp.api.internal.payment.model.AdyenAmount
import com.adyen.ipp.api.internal.payment.model.AdyenCurrency

internal fun AmountModel.toAdyenAmount() = AdyenAmount(
    currency = AdyenCurrency.valueOf(currency), value = value,
)
