// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption state for FilteringFlowCollector.emit; on resume it re-enters emit with this
 * continuation and a null value, and returns its result directly, suspension marker included.
 */
public class FilteringFlowEmitContinuation(
    @JvmField public val `$owner`: FilteringFlowCollector<*>,
    `$completion`: Continuation<Any?>?,
) : ContinuationImpl(`$completion`) {
    @JvmField
    public var `L$0`: Any? = null

    @JvmField
    public var result: Any? = null

    @JvmField
    public var label: Int = 0

    @JvmField
    public var `L$1`: Any? = null

    @JvmField
    public var `L$2`: Any? = null

    @JvmField
    public var `L$3`: Any? = null

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // Saves the raw resume value, a failure wrapper when the Result failed, before re-entering
        // emit.
        this.result = `$result`.value
        // Label 0 becomes Int.MIN_VALUE; the lower 31 bits keep the old label.
        this.label = this.label or Int.MIN_VALUE
        // Calls the suspend emit with this continuation passed explicitly.
        @Suppress("UNCHECKED_CAST")
        return (`$owner`::emit as Function2<Any?, Continuation<Any?>, Any?>).invoke(null, this)
    }
}
