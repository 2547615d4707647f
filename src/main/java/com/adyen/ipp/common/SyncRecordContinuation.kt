/*
 * Holds a transaction UUID for a call to TransactionSyncManager.getSyncRecord. On resume it stores
 * the raw resumed value, sets the sign bit of label, and starts getSyncRecord for that id with
 * completion as its continuation. It returns either the record result or COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.TransactionSyncManager
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import java.util.UUID
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class SyncRecordContinuation(
    @JvmField val manager: TransactionSyncManager<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField var transactionId: UUID? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    // Re-enters getSyncRecord, which restores its arguments from this continuation.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        // With no transactionId set it returns null, which the coroutine library hands to
        // completion as the result.
        val uid = transactionId ?: return null
        // completion!! throws NullPointerException when the frame was built without a completion.
        return suspend { manager.getSyncRecord(uid) }.startCoroutineUninterceptedOrReturn(completion!!)
    }
}
