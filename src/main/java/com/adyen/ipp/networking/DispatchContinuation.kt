// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Unlike most frames in this package, completion is typed as any Continuation, not only a
 * ContinuationImpl. Any caller can therefore receive the result, and completion also supplies this
 * frame's coroutine context.
 */
class DispatchContinuation(
    @JvmField val owner: RequestAuthenticationAction,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var state: Int = 0

    @JvmField
    var tempA: Any? = null

    @JvmField
    var tempB: Any? = null

    @JvmField
    var tempC: Any? = null

    external public override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(80800529)
        }
    }
}
