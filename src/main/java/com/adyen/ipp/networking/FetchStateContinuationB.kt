@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Matches FetchStateContinuation field for field, with the same RequestExecutor owner, seven spill
 * slots and an unused T. It is a separate frame class with its own Loader.l registration and its
 * own native invokeSuspend.
 */
class FetchStateContinuationB<T>(
    @JvmField val owner: RequestExecutor,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Starts at 0; any code reading this field by name depends on both its name and its Int type.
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
            Loader.l(-736234730)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
