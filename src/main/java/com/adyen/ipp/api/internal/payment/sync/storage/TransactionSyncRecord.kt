package com.adyen.ipp.api.internal.payment.sync.storage

import java.time.Instant
import java.util.UUID

/**
 * The synchronisation state of one stored transaction: when it was last tried, how many attempts
 * failed and with what error. A fresh record has no attempt yet.
 */
data class TransactionSyncRecord(
    val transactionUid: UUID,
    val lastAttemptTimestamp: Instant,
    val state: TransactionSyncState = TransactionSyncState.PENDING,
    val attempts: Int = 0,
    val errorMessage: String? = null,
) {
    enum class TransactionSyncState {
        PENDING,
        PROCESSING,
        FAILED,
        COMPLETED,
    }
}
