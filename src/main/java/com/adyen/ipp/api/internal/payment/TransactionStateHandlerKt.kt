/*
 * Reads the current state snapshot to tell whether a transaction is in progress and whether it
 * runs offline.
 */
@file:JvmName("TransactionStateHandlerKt")

package com.adyen.ipp.api.internal.payment

internal fun TransactionStateHandler.isProcessingOfflineTransaction(): Boolean {
    // Reading the value once lets the type check and the mode check see the same snapshot.
    val value = state.value
    return value is TransactionStateHandler.TransactionState.Processing &&
        value.mode == TransactionMode.Offline
}

internal fun TransactionStateHandler.isProcessing(): Boolean =
    state.value is TransactionStateHandler.TransactionState.Processing
