/*
 * A continuation frame for a suspending call on a ChannelHandler. The standard resumeWith runs the
 * native invokeSuspend, and any result other than the suspension marker is passed on to
 * completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChannelContinuation(
    @JvmField val owner: ChannelHandler,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    // Values kept across suspension points.
    @JvmField var firstSpill: Any? = null
    @JvmField var secondSpill: Any? = null

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(545200984)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
