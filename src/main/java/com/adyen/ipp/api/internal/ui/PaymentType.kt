package com.adyen.ipp.api.internal.ui

/**
 * The payment interface a PIN screen is shown for.
 */
enum class PaymentType {
    TAP_TO_PAY,
    CARD_READER,
}
