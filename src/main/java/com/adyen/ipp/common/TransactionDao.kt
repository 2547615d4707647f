package com.adyen.ipp.common

import java.time.Instant

/**
 * Data access for the transactions and transactions_signature tables; TransactionDaoImpl is
 * Room's implementation, and the database hands it out as its DiagnosticsSource.
 */
interface TransactionDao : DiagnosticsSource {
    suspend fun countTransactions(): Int

    suspend fun loadSignature(): String?

    suspend fun insertTransaction(transaction: TransactionEntity)

    suspend fun updateTransaction(reference: TransactionEntityReference): Int

    suspend fun saveSignature(signature: String)

    suspend fun loadTransactionsSince(instant: Instant): List<TransactionEntity>

    suspend fun loadTransactionIds(): String?
}
