/*
 * Resumes LocalDataSource.saveLong after a suspension and turns its outcome into a Result for the
 * caller. It keeps two untyped slots, the resume result and the state label across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.networking

import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import com.adyen.ipp.networking.api.data.local.datasource.saveLong
import com.github.michaelbull.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SaveLongContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var firstLocal: Any? = null

    @JvmField
    var secondLocal: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the re-entered function that this is a resume of this continuation,
        // not a new call.
        this.label = this.label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val outcome = (LocalDataSource::saveLong as (LocalDataSource?, String?, Long, Continuation<Any?>) -> Any?)(null, null, 0L, this)
        // The suspension marker is passed up unwrapped so the caller suspends too.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // Wrap the raw value back into a boxed Result for the caller.
        return Result<Any?, Any?>(outcome)
    }
}
