// The coroutine runtime's continuation base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.storage.DefaultTransactionStorageHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StoreTransactionContinuation(
    @JvmField val handler: DefaultTransactionStorageHandler,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var functionParam: Any? = null

    @JvmField
    var data: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the resumed value or failure for storeTransaction to read.
        this.data = result.value
        // Sign bit marks this call as a resume rather than a fresh call.
        label = label or Int.MIN_VALUE
        // Null is a placeholder; on re-entry the argument comes from the saved field.
        return handler.storeTransaction(null, this)
    }
}
