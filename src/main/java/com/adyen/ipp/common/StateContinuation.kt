/*
 * Holds the state of a suspended ConnectionManager call across resumes in two saved slots, the
 * last result and label. The external invokeSuspend carries out each step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateContinuation(
    @JvmField val connectionManager: ConnectionManager,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Returns COROUTINE_SUSPENDED or the finished value.
     */
    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            // Registers the native methods of this class
            Loader.l(1353059309)
        }
    }
}
