/*
 * Holds the saved state of a suspended call to the owner's processWithFlag. On each resume it
 * records the result, flags the label and calls that function again with itself, so the call
 * continues from its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import kotlin.coroutines.jvm.internal.ContinuationImpl

class BooleanResultContinuation(
    @JvmField val owner: SuspendOwner,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * Saved across suspension for the owner; invokeSuspend never reads or writes it.
     */
    @JvmField
    var flag: Boolean? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is the raw inner value, so a failed resume stores the failure holder here
        // instead of throwing.
        this.result = result.value
        // Flags the resumption before re-entering the owner's suspend function.
        this.label = this.label or Int.MIN_VALUE
        // The flag argument is always false on resume.
        return owner.processWithFlag(false, this)
    }
}
