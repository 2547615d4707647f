// The coroutine runtime's continuation base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.storage.DefaultTransactionStorageHandler
import com.adyen.ipp.api.internal.payment.sync.Transaction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame for handler.storeTransaction. functionParam carries the Transaction to store
 * across a suspension.
 */
internal class StoreTransactionContinuation(
    @JvmField val handler: DefaultTransactionStorageHandler<*>,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var functionParam: Any? = null

    @JvmField
    var data: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * The resume value is kept in data and label is flagged as resumed before the store is
     * restarted.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.data = result.value
        label = label or Int.MIN_VALUE
        // On re-entry the argument comes from the saved field.
        val transaction = functionParam as? Transaction ?: return null
        @Suppress("UNCHECKED_CAST")
        val storageHandler = handler as DefaultTransactionStorageHandler<Transaction>
        // The store restarts in a new suspend lambda that completes into this frame's completion,
        // so the caller gets its result directly.
        return suspend { storageHandler.storeTransaction(transaction) }.startCoroutineUninterceptedOrReturn(completion!!)
    }
}
