/*
 * Continuation frame for KioskModeManagerImpl.getKioskPinInputAlignment. When resumed, it records
 * the value, sets the top bit of label and calls that method again with this frame, so the method
 * continues from the state it saved here rather than starting a fresh call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class KioskPinAlignmentContinuation2(
    @JvmField val checker: KioskModeManagerImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var value: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result.value
        this.label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (this.checker::getKioskPinInputAlignment as Function1<Continuation<Any?>, Any?>).invoke(this)
    }
}
