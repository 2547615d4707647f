/*
 * Holds the state of a suspended AlignmentProcessor.processRequest call, like
 * AlignmentContinuation, but also keeps a mutex and a state index. On resume it re-enters
 * processRequest and returns the suspension marker as is; any other outcome is returned wrapped as
 * a library Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import com.github.michaelbull.result.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class MutexLockContinuation2(
    val owner: AlignmentProcessor,
    impl: ContinuationImpl?
) :
    ContinuationImpl(impl) {
    var resultFlags = 0
    var savedValue: Any? = null
    var result: kotlin.Result<Any?> = kotlin.Result.success(null)
    var mutex: Mutex? = null
    var stateIndex = 0

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result
        // Adds only the top bit, so resultFlags 1 becomes -2147483647.
        resultFlags = resultFlags or Int.MIN_VALUE
        val outcome: Any? = AlignmentProcessor.processRequest(owner, null, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // Re-wrap the raw value returned by the state machine into a Result instance
        return Result<Any?, Any?>(outcome)
    }
}
