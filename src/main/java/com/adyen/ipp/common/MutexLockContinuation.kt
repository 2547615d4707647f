/*
 * Continuation holding a MutexHolder's suspended state: resume state, the Mutex, a pending value
 * and a retry count. invokeSuspend is native, and the companion init calls Loader.l on class load.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.common

import ipp_pc.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class MutexLockContinuation(
    val owner: MutexHolder,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var state: Int = 0

    var mutex: Mutex? = null

    var pendingValue: Any? = null

    var retries: Int = 0

    external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(275117286)
        }
    }
}
