// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProviderStringContinuation(
    @JvmField val owner: LocalDataSourceHolder,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var state: Int = 0

    /**
     * The only String-typed slot in this frame; it and savedValue both start null.
     */
    @JvmField
    var name: String? = null

    @JvmField
    var savedValue: Any? = null

    /**
     * Called by resumeWith with the outcome of the last suspension; the native body either returns
     * COROUTINE_SUSPENDED or finishes the frame.
     */
    external public override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-1697771940)
        }
    }
}
