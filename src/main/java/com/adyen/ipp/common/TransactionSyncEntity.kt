package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncRecord.TransactionSyncState
import java.time.Instant
import java.util.UUID

/**
 * One row of the transactions_sync table, in its column order.
 */
data class TransactionSyncEntity(
    @JvmField val transactionUid: UUID,
    @JvmField val timestamp: Instant,
    @JvmField val state: TransactionSyncState,
    @JvmField val attempts: Int,
    @JvmField val lastAttemptTimestamp: Instant,
    @JvmField val lastAttemptError: String?,
)
