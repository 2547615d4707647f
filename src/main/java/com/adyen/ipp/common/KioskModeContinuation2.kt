/*
 * Continuation for a suspending call to store.getKioskModeEnabledFromParameters, re-entered with
 * itself on each resume after it saves the resumed value and sets the sign bit of label. A
 * suspension marker returns unchanged so the caller suspends as well; a finished value is wrapped
 * in the imported Result type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.common

import com.github.michaelbull.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class KioskModeContinuation2(
    @JvmField val store: KioskPinAlignmentStoreProvider,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // For example, label 1 becomes -2147483647.
        this.label = this.label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val kioskModeEnabled = (store::getKioskModeEnabledFromParameters as Function1<Continuation<Any?>, Any?>).invoke(this)
        if (kioskModeEnabled === COROUTINE_SUSPENDED) {
            return kioskModeEnabled
        }
        // The raw value is handed back as a boxed Result
        return Result<Any?, Any?>(kioskModeEnabled)
    }
}
