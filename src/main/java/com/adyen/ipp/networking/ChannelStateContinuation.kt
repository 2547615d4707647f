@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A continuation frame for a suspending call on a LocalDataSourceWrapper, with label and one spill
 * slot as its resume state. resumeWith runs the native invokeSuspend and forwards a finished
 * result to completion.
 */
class ChannelStateContinuation(
    @JvmField val owner: LocalDataSourceWrapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    // Value kept across suspension points.
    @JvmField var firstSpill: Any? = null

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(447838682)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
