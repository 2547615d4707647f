@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A continuation frame for a suspending call on a ContentNegotiator, with label and two spill
 * slots. resumeWith runs its native invokeSuspend and passes a finished result to completion.
 */
class SignatureContinuation(
    @JvmField val owner: ContentNegotiator,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Starts at 0; a bare JVM field with no accessor.
     */
    @JvmField var label: Int = 0
    // Values kept across suspension points.
    @JvmField var firstSpill: Any? = null
    @JvmField var secondSpill: Any? = null

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-1917057524)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
