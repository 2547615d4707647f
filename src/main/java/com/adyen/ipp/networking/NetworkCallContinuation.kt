// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Frame for NetworkClient with four untyped slots, first to fourth; owner stays fixed across
 * resumes.
 */
class NetworkCallContinuation(
    @JvmField val owner: NetworkClient,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var state: Int = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Any result other than COROUTINE_SUSPENDED becomes this frame's final value, which resumeWith
     * passes on to completion.
     */
    external public override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(12599597)
        }
    }
}
