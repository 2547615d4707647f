// The coroutine runtime's continuation base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.networking.api.seed.SeedRemoteDataSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation frame for provider.getRemoteSeed, holding only the resume value and the state
 * label.
 */
class RemoteSeedContinuation(
    @JvmField val provider: SeedRemoteDataSource,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var data: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.data = result.value
        label = label or Int.MIN_VALUE
        // getRemoteSeed starts in a new suspend lambda whose completion is this frame's
        // completion, so its result goes straight to the caller. completion!! throws
        // NullPointerException if the frame was built with a null continuation.
        return suspend { provider.getRemoteSeed() }.startCoroutineUninterceptedOrReturn(completion!!)
    }
}
