package com.adyen.ipp.api.internal.payment.data.api.model.transaction.response

/**
 * How the card was read, as the payment API sends it.
 */
enum class EntryModeModel {
    MAGSTRIPE,
    CHIP,
    CONTACTLESS,
}
