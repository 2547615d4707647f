/*
 * Turns the synchronization of one stored record into a suspending block. `invoke` hands its own
 * continuation to a new `TransactionSyncLambda2` and starts its first step directly. The scope
 * argument is not used, and the suppression covers the manager's cast to
 * `TransactionSyncManager<Transaction>`.
 */
@file:Suppress("UNCHECKED_CAST")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.Transaction
import com.adyen.ipp.api.internal.payment.sync.TransactionSyncManager
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorage
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Block of the lazy Deferred that TransactionSyncManager.wrapHolderAsync makes for one stored
 * record: runs TransactionSyncLambda2 (decode, synchronize, delete) for it.
 */
internal class WrapHolderAsyncBlock(
    private val transactionRecord: TransactionStorage.TransactionRecordWrapper,
    private val manager: TransactionSyncManager<*>,
) : suspend (CoroutineScope) -> Any? {
    /**
     * `invokeSuspend` starts with `Result.success(Unit)` as its input. If it returns
     * `COROUTINE_SUSPENDED`, the caller suspends until that continuation is resumed; otherwise its
     * value is the result.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            TransactionSyncLambda2(
                transactionRecord,
                manager as TransactionSyncManager<Transaction>,
                continuation,
            ).invokeSuspend(Result.success(Unit))
        }
}
