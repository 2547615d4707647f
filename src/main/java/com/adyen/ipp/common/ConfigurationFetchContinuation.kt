// The coroutine runtime's continuation base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.github.michaelbull.result.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConfigurationFetchContinuation(
    @JvmField val api: KtorSoftPosConfigApi,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var data: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // Keeps the resumed value or failure for sdkExpiry.
        this.data = result.value
        // Sign bit marks this call as a resume rather than a fresh call.
        label = label or Int.MIN_VALUE
        val outcome = (api::sdkExpiry as (kotlin.coroutines.Continuation<Any?>) -> Any?)(this)
        // Suspension marker goes up unchanged; any other value is wrapped as a Result.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result<Any?, Any?>(outcome)
    }
}
