/*
 * Holds one transaction already serialized to a string for storage.
 */
package com.adyen.ipp.api.internal.payment.sync.storage

internal data class TransactionRecord(val serializedTransaction: String)
