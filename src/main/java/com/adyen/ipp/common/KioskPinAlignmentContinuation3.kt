/*
 * Holds the state of a suspended KioskModeManagerImpl.setKioskPinInputAlignmentFromParameters
 * call. On resume it records the outcome, sets the top bit of resultFlags, and re-enters that
 * method with a null argument and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class KioskPinAlignmentContinuation3(
    val owner: KioskModeManagerImpl,
    continuation: Continuation<*>
) :
    ContinuationImpl(continuation as Continuation<Any?>) {
    var resultFlags = 0
    var result: Result<Any?> = Result.success(null)
    var savedValue: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        // The bound reference is called as a two-argument function: first the method's own
        // parameter, then this continuation.
        @Suppress("UNCHECKED_CAST")
        return (this.owner::setKioskPinInputAlignmentFromParameters as Function2<Any?, Continuation<Any?>, Any?>).invoke(null, this)
    }
}
