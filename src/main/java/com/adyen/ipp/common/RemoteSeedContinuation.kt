// The coroutine runtime's continuation base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.github.michaelbull.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RemoteSeedContinuation(
    @JvmField val provider: RemoteSeedProvider,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var data: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // Keeps the resumed value or failure for getRemoteSeed to read.
        this.data = result.value
        // The sign bit distinguishes resuming from a fresh call.
        label = label or Int.MIN_VALUE
        val remoteSeed = provider.getRemoteSeed_Zyo9ksc(this)
        // Suspension goes up unchanged; otherwise the bare inner value is wrapped as a Result.
        if (remoteSeed === COROUTINE_SUSPENDED) {
            return remoteSeed
        }
        return Result<Any?, Any?>(remoteSeed)
    }
}
