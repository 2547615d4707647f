package com.adyen.ipp.api.internal.payment.model

/**
 * The card account type of a transaction.
 */
internal enum class AccountType {
    SAVINGS,
    CHEQUE,
    CREDIT,
    DEFAULT,
    VOUCHER,
}
