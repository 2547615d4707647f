/*
 * Continuation object keeping a TapToPaySetDukptStateUseCase, one untyped slot and a label between
 * suspensions, with invokeSuspend in native code. It has the same structure as the PIN-state
 * variant but is bound to a different use case and library hook.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.domain.usecases.TapToPaySetDukptStateUseCase
import ipp_pttp.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SetDukptStateContinuation(
    @JvmField val useCase: TapToPaySetDukptStateUseCase,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    /**
     * Public so native code can write it directly; nothing in the class uses it.
     */
    @JvmField
    var savedValue: Any? = null
    @JvmField
    var label: Int = 0

    public override external fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            // Loaded during class initialization, ahead of any native resume.
            System.loadLibrary("ipp_pttp")
            Loader.l(1995050247)
        }
    }
}
