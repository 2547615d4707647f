package com.adyen.ipp.api.internal.payment.data.api.model.transaction.accounttype

/**
 * The card account type as the payment API sends it.
 */
internal enum class AccountTypeApiModel {
    SAVINGS,
    CHEQUE,
    CREDIT,
    DEFAULT,
    VOUCHER,
}
