package com.adyen.ipp.api.internal.payment.ui

/**
 * The sound played with a transaction's result.
 */
internal enum class ResultSound {
    APPROVED,
    DECLINED,
    CANCELLED,
    UNKNOWN,
}
