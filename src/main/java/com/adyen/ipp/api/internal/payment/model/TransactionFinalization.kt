package com.adyen.ipp.api.internal.payment.model

/**
 * Sealed, so every exhaustive when must handle both Capture and Cancel.
 */
sealed interface TransactionFinalization {

    data object Capture : TransactionFinalization {

        override fun toString(): String = "Capture"
    }

    /**
     * @property reason The cancel reason to cancel the transaction.
     */
    data class Cancel(val reason: CancelReason) : TransactionFinalization
}
