package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.TransactionSyncManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Block of TransactionSyncManager.synchronizeTransactions: syncs the stored records in the
 * manager's supervisor scope and returns the number of records left.
 */
internal class TransactionSyncLambda(
	private val manager: TransactionSyncManager<*>,
) : suspend (CoroutineScope) -> Int {
	override suspend fun invoke(scope: CoroutineScope): Int = SyncStoredTransactionsLambda(manager)(scope)
}

/**
 * Runs the stored-transaction sync on the IO dispatcher, passing the manager as its own argument.
 */
internal suspend fun TransactionSyncManager<*>.runSynchronizeTransactions() =
	withContext(coroutineDispatcherProvider.ioDispatcher) {
		TransactionSyncLambda(this@runSynchronizeTransactions)(this)
	}
