/*
 * Continuation object whose only state is public slots: a nullable AtomicBoolean, two ints, an
 * untyped value and a label, all left for the native invokeSuspend. It takes a ContinuationImpl as
 * completion, which is why EXPOSED_PARAMETER_TYPE is suppressed alongside the usual
 * internal-access suppressions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.taptopay

import ipp_pttp.Loader
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GuardedFlagContinuation(
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    /**
     * flag starts null and index and count start at 0 until native code sets them.
     */
    @JvmField
    var flag: AtomicBoolean? = null
    @JvmField
    var index: Int = 0
    @JvmField
    var count: Int = 0
    @JvmField
    var savedValue: Any? = null
    @JvmField
    var label: Int = 0

    private companion object {
        init {
            // Loads the library on class initialization, before invokeSuspend can be called.
            System.loadLibrary("ipp_pttp")
            Loader.l(-250175707)
        }
    }

    public override external fun invokeSuspend(result: Result<Any?>): Any?
}
