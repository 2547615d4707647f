package com.adyen.ipp.api.internal.payment.utils

/**
 * Code gated on this check never blocks any device.
 */
internal object AndroidVersionChecker {
    // Every OS version is reported as supported.
    @Suppress("FunctionOnlyReturningConstant")
    fun isSupportedOSVersion(): Boolean {
        return true
    }
}
