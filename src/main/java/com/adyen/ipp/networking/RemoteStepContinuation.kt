/*
 * Resumes a suspended AuthenticationFlow call that keeps no locals across the suspension, only the
 * resume result and the state label; invokeSuspend runs in native code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RemoteStepContinuation(
    @JvmField val owner: AuthenticationFlow,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-1474895919)
        }
    }
}
