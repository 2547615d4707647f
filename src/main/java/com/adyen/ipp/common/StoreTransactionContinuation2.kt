@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.storage.DefaultTransactionStorageHandler
import com.adyen.ipp.api.internal.payment.sync.storage.`DefaultTransactionStorageHandler$storeTransaction$2$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class StoreTransactionContinuation2(
    val owner: `DefaultTransactionStorageHandler$storeTransaction$2$1`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var lock: Mutex? = null
    var handler: DefaultTransactionStorageHandler? = null
    var label: Int = 0
    var result: Any? = null
    var bitmask: Int = 0

    /**
     * Stores the outcome and re-enters owner.delete with this same frame.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit lets delete tell a resumed frame from a fresh call, so it continues
        // from label.
        bitmask = bitmask or Int.MIN_VALUE
        return owner.delete(this)
    }
}
