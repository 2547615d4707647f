// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.attestation.BaseClearSensitiveDataUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption state for BaseClearSensitiveDataUseCase.invoke; on resume it calls invoke again with
 * this continuation, passing null for its ordinary argument, and returns whatever invoke returns,
 * suspension marker included.
 */
public class ClearSensitiveDataContinuation(
    @JvmField public val `$useCase`: BaseClearSensitiveDataUseCase,
    `$completion`: Continuation<Any?>?,
) : ContinuationImpl(`$completion`) {
    @JvmField
    public var `L$0`: Any? = null

    @JvmField
    public var result: Any? = null

    @JvmField
    public var label: Int = 0

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // For a failed Result this keeps the failure wrapper, so the exception is not thrown here.
        this.result = `$result`.value
        // Sign bit set on top of the previous label, e.g. 2 becomes -2147483646.
        this.label = this.label or Int.MIN_VALUE
        // Calls the suspend invoke with this continuation passed explicitly.
        @Suppress("UNCHECKED_CAST")
        return (`$useCase`::invoke as Function2<Any?, Continuation<Any?>, Any?>).invoke(null, this)
    }
}
