// The coroutine runtime's continuation base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.github.michaelbull.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame for store.saveKioskPinInputAlignmentFromParameters. It holds the caller's
 * continuation, one saved argument slot, the resume value and the state label.
 */
internal class KioskPinAlignmentContinuation(
    @JvmField val store: KioskPinAlignmentStoreProvider,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var functionParam: Any? = null

    @JvmField
    var data: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * The resumed value is stored and label is flagged as resumed. The function is then re-entered
     * with a null argument.
     */
    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.data = result.value
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val outcome = (store::saveKioskPinInputAlignmentFromParameters as Function2<Any?, Continuation<Any?>, Any?>).invoke(null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // A completed outcome is wrapped in a Result, and COROUTINE_SUSPENDED is returned bare
        // above.
        return Result<Any?, Any?>(outcome)
    }
}
