/*
 * Continuation frame for TransactionReference.update. On resume it keeps the raw result, sets the
 * top bit of bitmask and calls update again with the saved transaction and the caller's
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.storage.DefaultTransactionStorageHandler
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageHandler
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class UpdateTransactionContinuation(
    val owner: TransactionStorageHandler.TransactionReference<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var valueA: Any? = null
    var lock: Mutex? = null
    var handler: DefaultTransactionStorageHandler<*>? = null
    var label: Int = 0
    var value: Any? = null
    var bitmask: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result.value
        // Setting the sign bit lets update tell this resumed frame from a fresh call. It is
        // re-entered with the saved transaction.
        bitmask = bitmask or Int.MIN_VALUE
        // With no saved transaction it returns null at once, and update is not called again.
        val transaction = valueA ?: return null
        @Suppress("UNCHECKED_CAST")
        val reference = owner as TransactionStorageHandler.TransactionReference<Any?>
        // Returns update's value, or COROUTINE_SUSPENDED if it suspends again; completion!! throws
        // NullPointerException when the completion is absent.
        return suspend { reference.update(transaction) }.startCoroutineUninterceptedOrReturn(completion!!)
    }
}
