/*
 * Continuation frame for PinLayoutConfigProviderImpl.getLayoutConfig. When resumed, it stores the
 * resume value, sets the top bit of label and hands itself back to getLayoutConfig, which
 * continues from the point it saved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LayoutConfigContinuation(
    @JvmField val provider: PinLayoutConfigProviderImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * This class never reads or writes these spilled slots (objects, the provider, two ints and
     * five flags). They keep getLayoutConfig's locals alive between its suspensions.
     */
    @JvmField var spilledFirst: Any? = null
    @JvmField var spilledSecond: Any? = null
    @JvmField var spilledProvider: PinLayoutConfigProviderImpl? = null
    @JvmField var spilledIntFirst: Int = 0
    @JvmField var spilledIntSecond: Int = 0
    @JvmField var spilledFlagFirst: Boolean = false
    @JvmField var spilledFlagSecond: Boolean = false
    @JvmField var spilledFlagThird: Boolean = false
    @JvmField var spilledFlagFourth: Boolean = false
    @JvmField var spilledFlagFifth: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (this.provider::getLayoutConfig as Function1<Continuation<Any?>, Any?>).invoke(this)
    }
}
