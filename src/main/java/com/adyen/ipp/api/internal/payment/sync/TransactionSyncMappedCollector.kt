/*
 * Adapts a downstream collector of Deferred lists to accept batches of stored record wrappers.
 * Each batch is mapped one-to-one, in order, into lazy holder coroutines created in the given
 * scope.
 */
package com.adyen.ipp.api.internal.payment.sync

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionSyncMappedCollector(
    private val collector: FlowCollector<List<Deferred<Any?>>>,
    private val manager: TransactionSyncManager<*>,
    private val scope: CoroutineScope,
) : FlowCollector<List<TransactionStorage.TransactionRecordWrapper>> {

    /**
     * Mapping only creates the Deferreds and does not run them; an empty batch is forwarded as an
     * empty list.
     */
    override suspend fun emit(value: List<TransactionStorage.TransactionRecordWrapper>) {
        collector.emit(
            value.map { holder ->
                manager.wrapHolderAsync(scope, holder)
            }
        )
    }
}
