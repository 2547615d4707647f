package com.adyen.ipp.api.internal.payment.data.api.model.transaction.response

/**
 * What the payment API asks the shopper to do next.
 */
enum class AdditionalInstructionApi {
    NONE,
    CARD_NOT_SUPPORTED,
    CONTACTLESS_DISABLED,
}
