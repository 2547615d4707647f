package com.adyen.ipp.api.internal.payment.model

/** Represents a monetary amount with its associated currency. **/
data class AdyenAmount(val currency: AdyenCurrency, val value: Long)
