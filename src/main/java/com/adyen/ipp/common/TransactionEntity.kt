package com.adyen.ipp.common

import java.time.Instant
import java.util.UUID

/**
 * Transaction text with its signature, identified by uid and stamped with timestamp.
 */
data class TransactionEntity(
    val uid: UUID,
    val timestamp: Instant,
    val transaction: String,
    val signature: String
)
