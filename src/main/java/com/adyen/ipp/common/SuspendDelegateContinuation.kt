/*
 * Continuation for a suspended call of SuspendOwner.process: on each resume it records the raw
 * result, sets the label's sign bit and re-enters process with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendDelegateContinuation(
    @JvmField val owner: SuspendOwner,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume stores the failure holder itself; nothing is thrown here.
        this.result = result.value
        // Flags the resumption before re-entering the owner's suspend function.
        this.label = this.label or Int.MIN_VALUE
        return owner.process(this)
    }
}
