package com.adyen.ipp.api.internal.payment

/** Describes the mode of a transaction */
@Suppress("PublicApiImplicitType")
sealed interface TransactionMode {
    data object Offline : TransactionMode
    /**
     * toString hides offlinePermitted, so logs show only Online. Equality still compares the flag.
     */
    data class Online(val offlinePermitted: Boolean) : TransactionMode {
        override fun toString(): String = "Online"
    }
}
