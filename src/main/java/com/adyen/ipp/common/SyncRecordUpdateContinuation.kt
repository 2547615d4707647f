/*
 * Holds resumption state that, once resumed with syncRecord set, starts
 * TransactionSyncManager.updateSyncRecordWithCompleted for that record. The result of that call
 * goes to this continuation's completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.TransactionSyncManager
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionSyncRecord
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SyncRecordUpdateContinuation(
    val manager: TransactionSyncManager<*>,
    continuation: Continuation<*>
) :
    ContinuationImpl(continuation as Continuation<Any?>) {
    var resultFlags = 0
    var result: Result<Any?> = Result.success(null)
    var savedItem: Any? = null
    var savedValue: Any? = null
    var syncRecord: TransactionSyncRecord? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        // With no syncRecord, returning null completes this continuation with null, and no update
        // runs.
        val record = syncRecord ?: return null
        // The record is read into a local first, so the started call keeps the value seen at
        // resume time even if the field changes afterwards.
        return suspend { manager.updateSyncRecordWithCompleted(record) }.startCoroutineUninterceptedOrReturn(completion!!)
    }
}
