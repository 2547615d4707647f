@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.storage.DefaultTransactionStorageHandler
import com.adyen.ipp.api.internal.payment.sync.storage.`DefaultTransactionStorageHandler$storeTransaction$2$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class UpdateTransactionContinuation(
    val owner: `DefaultTransactionStorageHandler$storeTransaction$2$1`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var valueA: Any? = null
    var lock: Mutex? = null
    var handler: DefaultTransactionStorageHandler? = null
    var label: Int = 0
    var value: Any? = null
    var bitmask: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result.value
        // Setting the sign bit lets update tell this resumed frame from a fresh call. It is
        // re-entered with a null first argument and this frame, which carries the saved lock and
        // handler.
        bitmask = bitmask or Int.MIN_VALUE
        return owner.update(null, this)
    }
}
