/*
 * An immutable record pairing a transaction string with its signature, id and timestamp.
 */
package com.adyen.ipp.common

import java.time.Instant
import java.util.UUID

data class TransactionEntity(
    @JvmField val uid: UUID,
    @JvmField val timestamp: Instant,
    @JvmField val transaction: String,
    @JvmField val signature: String
)
