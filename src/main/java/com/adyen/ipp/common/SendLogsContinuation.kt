// ContinuationImpl, Result.value and the Result constructor are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.github.michaelbull.result.Result as MbResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption state for LogsProcessor.uploadGroup, the call LogGroupSendLambda makes for a log
 * group; on resume it re-enters uploadGroup with this continuation.
 */
internal class SendLogsContinuation(
    @JvmField val `$owner`: LogsProcessor,
    `$completion`: ContinuationImpl?,
) : ContinuationImpl(`$completion`) {
    @JvmField
    public var `L$0`: Any? = null

    @JvmField
    public var result: Any? = null

    @JvmField
    public var label: Int = 0

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`.value
        // Label 0 becomes Int.MIN_VALUE; the lower bits keep the previous value.
        this.label = this.label or Int.MIN_VALUE
        // Calls the suspend uploadGroup with this continuation passed explicitly.
        @Suppress("UNCHECKED_CAST")
        val res = (`$owner`::uploadGroup as Function2<Any?, Continuation<Any?>, Any?>).invoke(null, this)
        // If uploadGroup suspended again, the marker goes straight back to the caller.
        if (res === COROUTINE_SUSPENDED) {
            return res
        }
        // Otherwise the raw value is re-wrapped as the library Result that uploadGroup returns.
        return MbResult<Any?, Any?>(res)
    }
}
