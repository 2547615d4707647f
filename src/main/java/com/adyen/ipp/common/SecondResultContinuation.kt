/*
 * Continuation that, on resume, saves the resumed value, sets the sign bit of label and starts
 * configApi.configurationResources() as a new coroutine. That coroutine completes into this
 * continuation's own completion rather than into itself, so its result goes straight to the outer
 * caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.common

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import com.github.michaelbull.result.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SecondResultContinuation(
    @JvmField val configApi: KtorSoftPosConfigApi,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // completion!! throws NullPointerException if the object was built with a null completion.
        // The return is the call's value or COROUTINE_SUSPENDED.
        return suspend { configApi.configurationResources() }.startCoroutineUninterceptedOrReturn(completion!!)
    }
}
