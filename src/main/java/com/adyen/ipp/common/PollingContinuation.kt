/*
 * Saves the state of a suspended OrchestratorWrapper call between resumptions: a target object,
 * the resume result and the label. Unlike the other continuations in this package, its completion
 * may be any Continuation, not only a ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PollingContinuation(
    @JvmField val owner: OrchestratorWrapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var target: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Binds the native methods of this class.
        init {
            Loader.l(397767008)
        }
    }
}
