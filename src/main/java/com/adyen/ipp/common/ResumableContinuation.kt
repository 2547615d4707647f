/*
 * Holds the state of a suspended FlowCollectorWrapper call across resumes in five saved slots and
 * label. Unlike the similar classes here, it has no result field, so the resumed value is seen
 * only as invokeSuspend's argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumableContinuation(
    @JvmField val collector: FlowCollectorWrapper<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var savedThird: Any? = null

    @JvmField
    var savedFourth: Any? = null

    @JvmField
    var savedFifth: Any? = null

    /**
     * Each resume step runs here; it returns COROUTINE_SUSPENDED or the finished value.
     */
    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    companion object {
        init {
            // Registers the native methods of this class
            Loader.l(-1381922225)
        }
    }
}
