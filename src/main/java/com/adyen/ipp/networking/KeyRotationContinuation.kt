@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A continuation frame for a suspending call on a SecureChannelClient, with label and five untyped
 * spill slots. Its native invokeSuspend runs when resumeWith is called, and a finished result goes
 * on to completion.
 */
class KeyRotationContinuation(
    @JvmField val owner: SecureChannelClient,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    // Values kept across suspension points.
    @JvmField var firstSpill: Any? = null
    @JvmField var secondSpill: Any? = null
    @JvmField var thirdSpill: Any? = null
    @JvmField var fourthSpill: Any? = null
    @JvmField var fifthSpill: Any? = null

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-336268321)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
