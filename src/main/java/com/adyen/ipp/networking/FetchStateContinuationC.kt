@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A continuation frame for a suspending call on a NetworkClient. It has no type parameter, holds
 * label and seven untyped spill slots, and leaves all resume logic to the native invokeSuspend.
 */
class FetchStateContinuationC(
    @JvmField val owner: NetworkClient,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Starts at 0. Only code outside this class changes it, because invokeSuspend is native.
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
            Loader.l(1967550326)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
