/*
 * Continuation frame for TransactionReference.delete. On resume it records the raw result, marks
 * bitmask and calls delete again with the caller's continuation, returning either delete's value
 * or COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.storage.DefaultTransactionStorageHandler
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionStorageHandler
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class StoreTransactionContinuation2(
    val owner: TransactionStorageHandler.TransactionReference<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var lock: Mutex? = null
    var handler: DefaultTransactionStorageHandler<*>? = null
    var label: Int = 0
    var result: Any? = null
    var bitmask: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // ORing in Int.MIN_VALUE sets only the top bit, so a bitmask of 0 becomes -2147483648, and
        // the value stays negative after every resume.
        bitmask = bitmask or Int.MIN_VALUE
        // completion!! throws NullPointerException when no completion was given.
        return suspend { owner.delete() }.startCoroutineUninterceptedOrReturn(completion!!)
    }
}
