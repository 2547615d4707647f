package com.adyen.ipp.api.internal.payment

/**
 * Orchestrates the [TransactionManager]s `Online` and `Offline`, and handles state transitions on the fly.
 *
 * @see TransactionStateHandler
 * */
internal interface TransactionOrchestrator : TransactionManager, TransactionStateHandler
