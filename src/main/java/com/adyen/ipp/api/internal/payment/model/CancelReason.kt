package com.adyen.ipp.api.internal.payment.model

/**
 * Why a transaction was cancelled.
 */
enum class CancelReason {
    UserCancel,
    UserTimeout,
    SecurityCancel,
    InterfaceError,
}
