/*
 * Continuation holding a ContinuationOwner's suspended state and pending value. invokeSuspend is a
 * native method, and the companion init calls Loader.l when the class loads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessingContinuation3(
    val owner: ContinuationOwner,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var state: Int = 0

    var pendingValue: Any? = null

    external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(-947348876)
        }
    }
}
