@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The storage reads result back when it resumes.
 */
internal class ConfigurationStoreContinuation(
    @JvmField val storage: ConfigurationStorage,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The storage reads the raw result back when it resumes its own state.
        this.result = result.value
        // The sign bit marks a resumption, so read reuses this continuation instead of starting
        // anew.
        this.label = this.label or Int.MIN_VALUE
        // Passes this continuation on, so the storage resumes where it suspended.
        val read = storage::loadSnapshot as (Continuation<Any?>) -> Any?
        return read(this)
    }
}
