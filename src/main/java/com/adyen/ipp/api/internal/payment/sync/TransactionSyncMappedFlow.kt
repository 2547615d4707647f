/*
 * Turns a flow of record-wrapper batches into a flow of lazy Deferred batches by collecting the
 * upstream through TransactionSyncMappedCollector. Nothing is read until collect is called, and
 * each collect call collects the upstream again.
 */
package com.adyen.ipp.api.internal.payment.sync

import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionSyncMappedFlow(
    private val flow: Flow<List<TransactionStorage.TransactionRecordWrapper>>,
    private val manager: TransactionSyncManager<*>,
    private val scope: CoroutineScope,
) : Flow<List<Deferred<Any?>>> {

    /**
     * Each upstream batch is mapped and emitted downstream before the next one is read, so a slow
     * collector also slows the upstream.
     */
    override suspend fun collect(collector: FlowCollector<List<Deferred<Any?>>>) {
        flow.collect(
            TransactionSyncMappedCollector(
                collector = collector,
                manager = manager,
                scope = scope,
            )
        )
    }
}
