/*
 * A continuation frame for a suspending call on a CryptoService, with label and two spill slots.
 * resumeWith runs the native invokeSuspend and passes a non-suspended result to completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RequestContinuation(
    @JvmField val owner: CryptoService,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Starts at 0; a bare JVM field shared with native code.
     */
    @JvmField var label: Int = 0
    // Values kept across suspension points.
    @JvmField var firstSpill: Any? = null
    @JvmField var secondSpill: Any? = null

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(1413735524)
        }
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
