/*
 * Serves as the continuation frame of ConfigurationRepository.fetchRemoteConfiguration. Each
 * resume stores the raw resumed value, sets the sign bit of labelInt and calls
 * fetchRemoteConfiguration again with this frame. A suspension is passed on unchanged, and any
 * other outcome is wrapped in a Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.common

import com.github.michaelbull.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class KeyInitializationContinuation(
    @JvmField val owner: ConfigurationRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var labelInt: Int = 0

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // Label 1, for example, becomes Int.MIN_VALUE or 1, that is -2147483647, and the low bits
        // still hold the label.
        this.labelInt = labelInt or Int.MIN_VALUE
        val fetchRemoteConfiguration = owner::fetchRemoteConfiguration as (Continuation<Any?>) -> Any?
        val res = fetchRemoteConfiguration(this)
        if (res == COROUTINE_SUSPENDED) {
            return res
        } else {
            // The unboxed result is boxed again before it is passed on.
            return Result<Any?, Any?>(res)
        }
    }
}
