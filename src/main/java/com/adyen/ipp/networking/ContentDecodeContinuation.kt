// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds two untyped slots besides its resume state; owner is the ContentNegotiator the frame was
 * created for and does not change.
 */
class ContentDecodeContinuation(
    @JvmField val owner: ContentNegotiator,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var state: Int = 0

    @JvmField
    var tempA: Any? = null

    @JvmField
    var tempB: Any? = null

    /**
     * resumeWith calls this with the outcome of the last suspension, wrapped in kotlin.Result, so
     * a failure arrives as a value, not as a throw.
     */
    external public override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(980961730)
        }
    }
}
