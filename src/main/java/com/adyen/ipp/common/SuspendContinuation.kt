// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption state with no owner field, unlike the other continuations here; it takes only the
 * completion, whose coroutine context it adopts.
 */
public class SuspendContinuation<T>(
    `$completion`: ContinuationImpl?,
) : ContinuationImpl(`$completion`) {
    @JvmField
    public var `L$0`: Any? = null

    @JvmField
    public var `L$1`: Any? = null

    @JvmField
    public var `L$2`: Any? = null

    @JvmField
    public var `I$0`: Int = 0

    /**
     * Resume logic is native; the slots are plain public fields it can reach directly.
     */
    public external override fun invokeSuspend(`$result`: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(-1776519688)
        }
    }
}
