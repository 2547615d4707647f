@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LinesRequestContinuation(
    val owner: KtorSoftPosConfigApi,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var requestA: Any? = null
    var requestB: Any? = null
    var result: Any? = null
    var bitmask: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit lets lines tell a resumed frame from a fresh call. It is re-entered
        // with null arguments and this frame.
        bitmask = bitmask or Int.MIN_VALUE
        val outcome = owner.lines(null, null, this)
        if (outcome == COROUTINE_SUSPENDED) {
            return outcome
        }
        // Callers resuming from this frame expect the boxed result.
        return com.github.michaelbull.result.Result<Any?, Any?>(outcome)
    }
}
