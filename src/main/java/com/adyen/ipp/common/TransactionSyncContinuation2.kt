/*
 * Continuation frame for a TransactionSyncManager. When resumed, it records the value and sets the
 * top bit of label, then starts runSynchronizeTransactions as a new suspend call and returns
 * either that call's result or the suspended marker. Its mutex, spilled value and int slots are
 * not read here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.Transaction
import com.adyen.ipp.api.internal.payment.sync.TransactionSyncManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class TransactionSyncContinuation2<T : Transaction>(
    @JvmField val transactionSyncManager: TransactionSyncManager<*>,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var spilledValue: Any? = null
    @JvmField var mutex: Mutex? = null
    @JvmField var spilledInt: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        // Unlike the sibling frames, it does not pass itself. The new call receives completion, so
        // its result goes straight to the caller that owns this frame, and completion!! throws if
        // this frame was created with a null parent.
        return suspend { transactionSyncManager.runSynchronizeTransactions() }
            .startCoroutineUninterceptedOrReturn(completion!!)
    }
}
