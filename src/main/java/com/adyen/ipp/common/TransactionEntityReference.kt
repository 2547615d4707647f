/*
 * Wraps a transaction's UUID; equality and hashing follow uid alone.
 */
package com.adyen.ipp.common

import java.util.UUID

data class TransactionEntityReference(@JvmField val uid: UUID)
