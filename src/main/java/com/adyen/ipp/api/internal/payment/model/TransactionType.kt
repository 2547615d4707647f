package com.adyen.ipp.api.internal.payment.model

/**
 * The kind of transaction the payment API reports; UNSPECIFIED when it names none.
 */
enum class TransactionType {
    UNSPECIFIED,
    PAYMENT,
    REFUND,
}
