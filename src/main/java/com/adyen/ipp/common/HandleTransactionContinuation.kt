// The coroutine runtime's continuation base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.sync.storage.DefaultTransactionStorageHandler
import com.adyen.ipp.api.internal.payment.sync.storage.TransactionMetadata
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame for handler.saveTransaction. The base class holds the caller's continuation,
 * and functionParam, metadata and functionParam2 are slots for state kept across a suspension.
 */
class HandleTransactionContinuation(
    @JvmField val handler: DefaultTransactionStorageHandler<*>,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var functionParam: Any? = null

    @JvmField
    var metadata: TransactionMetadata? = null

    @JvmField
    var functionParam2: Any? = null

    @JvmField
    var data: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * The result of saveTransaction is returned as is, whether it is COROUTINE_SUSPENDED or a
     * value, without the Result wrapping used by the other resumers here.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.data = result.value
        // Setting the sign bit marks the coming call as a resumption of this frame.
        label = label or Int.MIN_VALUE
        // Both arguments are null, and this frame is the continuation.
        return (handler::saveTransaction as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
