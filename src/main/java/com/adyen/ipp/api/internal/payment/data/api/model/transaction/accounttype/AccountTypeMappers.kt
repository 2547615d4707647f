/*
 * Converts account types in both directions between the API model and the internal payment model,
 * mapping each constant to its same-named counterpart.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.transaction.accounttype

import com.adyen.ipp.api.internal.payment.model.AccountType

/**
 * The when has no else branch, so adding a constant to either enum stops this from compiling until
 * it gets a mapping.
 */
internal fun AccountTypeApiModel.toAccountType() = when (this) {
    AccountTypeApiModel.SAVINGS -> AccountType.SAVINGS
    AccountTypeApiModel.CHEQUE -> AccountType.CHEQUE
    AccountTypeApiModel.CREDIT -> AccountType.CREDIT
    AccountTypeApiModel.DEFAULT -> AccountType.DEFAULT
    AccountTypeApiModel.VOUCHER -> AccountType.VOUCHER
}

internal fun AccountType.toAccountTypeApiModel() = when (this) {
    AccountType.SAVINGS -> AccountTypeApiModel.SAVINGS
    AccountType.CHEQUE -> AccountTypeApiModel.CHEQUE
    AccountType.CREDIT -> AccountTypeApiModel.CREDIT
    AccountType.DEFAULT -> AccountTypeApiModel.DEFAULT
    AccountType.VOUCHER -> AccountTypeApiModel.VOUCHER
}
