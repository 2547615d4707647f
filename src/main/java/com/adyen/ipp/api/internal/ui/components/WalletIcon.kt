package com.adyen.ipp.api.internal.ui.components

import com.adyen.ipp.payment.R

/**
 * The wallets whose marks the present-card screen shows: icon, its description and the test tag.
 */
internal enum class WalletIcon(val drawableIcon: Int, val contentDescription: Int, val testTag: String) {
    GOOGLE_PAY(R.drawable.ippm_ic_payment_method_gpay, R.string.ippm_wallet_google_pay, "GooglePayIcon"),
    APPLE_PAY(R.drawable.ippm_ic_payment_method_applepay, R.string.ippm_wallet_apple_pay, "ApplePayIcon"),
    SAMSUNG_PAY(R.drawable.ippm_ic_payment_method_samsungpay, R.string.ippm_wallet_samsung_pay, "SamsungPayIcon"),
}
