package com.adyen.ipp.api.internal.payment

import kotlinx.coroutines.flow.StateFlow

/** Describes any phase of a transaction. Only one coherent transaction at a time is supported. */
internal interface TransactionStateHandler {

    val state: StateFlow<TransactionState>

    sealed interface TransactionState {
        data object Pending : TransactionState
        data class Processing(val mode: TransactionMode) : TransactionState
    }
}
