package com.adyen.ipp.api.internal.payment

import kotlinx.coroutines.flow.StateFlow

/** Describes the sequence of [TransactionMode] during a transaction. */
internal interface TransactionModeHandler {

    /** See [TransactionMode] */
    public val mode: StateFlow<TransactionMode>
}
