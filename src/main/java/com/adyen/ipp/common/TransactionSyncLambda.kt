package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.TransactionSyncManager
import kotlinx.coroutines.withContext

/**
 * Runs the stored-transaction sync on the IO dispatcher, passing the manager as its own argument.
 */
internal suspend fun TransactionSyncManager.runSynchronizeTransactions() =
	withContext(coroutineDispatcherProvider.ioDispatcher) {
		this@runSynchronizeTransactions.syncStoredTransactions(this@runSynchronizeTransactions)
	}
