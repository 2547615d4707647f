@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AttributeProviderContinuation2(
    @JvmField val provider: AttributeProvider,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var `L$2`: Any? = null

    @JvmField
    var `L$3`: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Holds locals that provideAttribute keeps across suspension.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The provider reads the raw result back when it resumes its own state.
        this.result = result.value
        // The sign bit tells provideAttribute this is a resumption, so it reuses this object
        // instead of starting a new call.
        this.label = this.label or Int.MIN_VALUE
        // Passes this continuation on, so the provider resumes where it suspended.
        val provideAttribute = provider::provideAttribute as (String?, Continuation<Any?>) -> Any?
        return provideAttribute(null, this)
    }
}
