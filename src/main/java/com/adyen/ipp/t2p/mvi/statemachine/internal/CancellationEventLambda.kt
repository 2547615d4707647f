/*
 * Coroutine suspend lambda that pairs a KernelCancellingStateImpl with the CancellationEvent it
 * handles, with its body in native code. The public constructor gets the superclass arguments from
 * a native helper, and the init block then gives the new object and that array back to native
 * code. Its suspend entry points are JNI methods of the ipp_pttp library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine.internal

import com.adyen.ipp.core.api.machine.AdyenState
import com.adyen.ipp.t2p.mvi.statemachine.CancellationEvent
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * nativeArgs index 1 must be a Value, whose i becomes the arity, and index 3 a Continuation or
 * null; the array therefore needs at least four entries.
 */
class CancellationEventLambda
// Super-constructor arguments are prepared by the native loader.
private constructor(
    @JvmField val owner: KernelCancellingStateImpl,
    @JvmField val cancellationEvent: CancellationEvent,
    nativeArgs: Array<Any?>
) : SuspendLambda((nativeArgs[1] as Value).i, nativeArgs[3] as Continuation<Any?>?), (Any?, Any?) -> Any? {
    @JvmField var label: Int = 0
    // Typed as AdyenState, unlike the untyped pending fields; every field here is a @JvmField, so
    // native code can reach it directly.
    @JvmField var adyenState: AdyenState? = null
    @JvmField var pendingState: Any? = null
    @JvmField var pendingList: Any? = null
    @JvmField var pendingValue: Any? = null
    @JvmField var pendingResult: Any? = null

    constructor(
        owner: KernelCancellingStateImpl,
        cancellationEvent: CancellationEvent,
        completion: Continuation<*>?
    ) : this(owner, cancellationEvent, `$ipp_pttp$Bac9d308b`(owner, cancellationEvent, completion))

    init {
        // Ordered after all field initializers, so the defaults of 0 and null are in place before
        // the native call sees or sets these fields.
        `$ipp_pttp$Eac9d308b`(this, nativeArgs)
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    companion object {
        init {
            // If ipp_pttp cannot be found, System.loadLibrary throws UnsatisfiedLinkError and the
            // class fails to initialize.
            System.loadLibrary("ipp_pttp")
            Loader.l(-462953595)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bac9d308b`(
            p0: KernelCancellingStateImpl,
            p1: CancellationEvent,
            p2: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Eac9d308b`(p0: Any?, p1: Any?)
    }
}
