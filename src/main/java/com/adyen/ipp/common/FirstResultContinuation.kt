/*
 * Continuation for a suspending call to configApi.configuration: each resume saves the resumed
 * value, sets the sign bit of label and calls configuration again with itself. The suspension
 * marker comes back as is, and any other value comes back wrapped in the imported Result type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.common

import com.github.michaelbull.result.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FirstResultContinuation(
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
        val outcome = (configApi::configuration as (kotlin.coroutines.Continuation<Any?>) -> Any?)(this)
        // Passing the marker up lets the caller suspend too; this continuation is resumed later.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // The raw value is handed back as a boxed Result
        return Result<Any?, Any?>(outcome)
    }
}
