/*
 * Continuation for a suspending call to cacheStore.clear: each resume saves the resumed value,
 * flags label, then re-enters clear with itself and returns whatever clear returns. The
 * suppression lets it read kotlin.Result's internal value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ClearContinuation(
    @JvmField val cacheStore: com.adyen.ipp.api.internal.configuration.ConfigurationHandler,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resume; label 0 becomes Int.MIN_VALUE.
        this.label = this.label or Int.MIN_VALUE
        return (cacheStore::clear as (Continuation<Any?>) -> Any?)(this)
    }
}
