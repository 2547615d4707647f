// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.t2p.ui

import ipp_pttp.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Extends the standard library's ContinuationImpl so that native invokeSuspend code can resume
 * work for its owning PerformanceLogFlowCollector.
 */
internal class PerformanceLogFlowCollectorContinuation(
    val owner: PerformanceLogFlowCollector<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * Loads the native library before any native member of this class can run.
     */
    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(300843548)
        }
    }

    /**
     * These fields start at null or zero. No Kotlin code here assigns them, so any other value
     * comes from the native invokeSuspend or from other callers.
     */
    var savedValue: Any? = null
    var savedCollector: Any? = null
    var label: Int = 0
    var savedItem: Any? = null
    var savedList: Any? = null
    var savedIterator: Any? = null
    var savedResult: Any? = null

    public override external fun invokeSuspend(result: Result<Any?>): Any?
}
