@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A continuation frame for a suspending call on a SignatureKeyManager, holding label and one spill
 * slot. Its native invokeSuspend runs when resumeWith is called.
 */
class TokenContinuation(
    @JvmField val owner: SignatureKeyManager,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Starts at 0; a bare JVM field shared with native code.
     */
    @JvmField var label: Int = 0
    // Value kept across suspension points.
    @JvmField var firstSpill: Any? = null

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-1196815782)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
