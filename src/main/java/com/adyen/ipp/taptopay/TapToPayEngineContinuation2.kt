/*
 * Continuation object keeping a TapToPayEngine, three untyped slots and a label between
 * suspensions, with resumption done natively. Its completion must be a ContinuationImpl, which is
 * why exposed-parameter warnings are suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.taptopay

import com.adyen.ipp.t2p.engine.TapToPayEngine
import ipp_pttp.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TapToPayEngineContinuation2(
    @JvmField val engine: TapToPayEngine,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    /**
     * Nothing in this class reads or writes these slots.
     */
    @JvmField
    var savedFirst: Any? = null
    @JvmField
    var savedSecond: Any? = null
    @JvmField
    var savedThird: Any? = null
    @JvmField
    var label: Int = 0

    private companion object {
        init {
            // Runs once when the class initializes, before any native call.
            System.loadLibrary("ipp_pttp")
            Loader.l(1487828446)
        }
    }

    public override external fun invokeSuspend(result: Result<Any?>): Any?
}
