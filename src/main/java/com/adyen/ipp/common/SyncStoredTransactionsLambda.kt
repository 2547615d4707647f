/*
 * Syncs stored transactions. It logs the stored count, feeds the records in chunks into a
 * TransactionSyncMappedFlow bound to the given scope, collects that flow to completion and reports
 * the count that remains.
 */
package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.TransactionSyncManager
import com.adyen.ipp.api.internal.payment.sync.TransactionSyncMappedFlow
import com.adyen.ipp.core.logging.api.d

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.chunked
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

@Suppress("BlockingMethodInNonBlockingContext", "UNCHECKED_CAST")
internal class SyncStoredTransactionsLambda(
    private val syncManager: TransactionSyncManager<*>
) {

    /**
     * Syncs the stored records in chunks of five and returns the number of records left afterwards.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(scope: CoroutineScope): Int {
        syncManager.logger.d(
            syncManager.logTag,
            "There are ${syncManager.transactionStorage.getRecordsCount()} stored records."
        )
        // chunked(5) on 12 records emits lists of 5, 5 and 2, so the final chunk can be smaller.
        // The cast to a collector of Deferred lists is unchecked.
        TransactionSyncMappedFlow(syncManager.transactionStorage.produceRecords().chunked(5), syncManager, scope)
            .collect(AwaitAllCollector.instance as FlowCollector<List<Deferred<Any?>>>)
        // The count is queried again after collect returns, so it can differ from the count that
        // was logged.
        return syncManager.transactionStorage.getRecordsCount()
    }
}
