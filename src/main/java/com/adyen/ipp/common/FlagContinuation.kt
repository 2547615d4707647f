/*
 * Holds the state of a suspended AttestationHolder.check call. On resume it stores the outcome,
 * sets the top bit of resultFlags, and calls check again with false and this object, whose fields
 * hold the saved values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlagContinuation(
    val owner: AttestationHolder,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var resultFlags = 0
    var savedValue: Any? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        return (this.owner::check as (Boolean, kotlin.coroutines.Continuation<Any?>) -> Any?)(false, this)
    }

    var stateIndex = 0
}
