@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A continuation frame for a suspending call on a RequestExecutor, with label and seven untyped
 * spill slots for the state of its native invokeSuspend. No member uses the type parameter T, so T
 * constrains nothing here.
 */
class FetchStateContinuation<T>(
    @JvmField val owner: RequestExecutor,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Starts at 0; it is a bare JVM field with no accessor, shared with native code.
     */
    @JvmField var label: Int = 0
    // Values kept across suspension points.
    @JvmField var firstSpill: Any? = null
    @JvmField var secondSpill: Any? = null
    @JvmField var thirdSpill: Any? = null
    @JvmField var fourthSpill: Any? = null
    @JvmField var fifthSpill: Any? = null
    @JvmField var sixthSpill: Any? = null
    @JvmField var seventhSpill: Any? = null

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(1209237789)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
