/*
 * Coroutine suspend lambda tied to an AdyenEvent and a TapToPayTransactionErrorState, with its
 * body in native code. A native helper builds the superclass arguments before construction, and
 * the init block passes the finished object back with the same array. invokeSuspend, create and
 * invoke are bound through JNI to the ipp_pttp library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine.internal

import com.adyen.ipp.core.api.machine.AdyenEvent
import com.adyen.ipp.taptopay.TapToPayTransactionErrorState
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * nativeArgs needs at least four entries: index 1 must be a Value whose i is the lambda arity, and
 * index 3 a Continuation or null used as completion. Any other type throws ClassCastException
 * while the object is built.
 */
class AdyenEventLambda
// Super-constructor arguments are prepared by the native loader.
private constructor(
    @JvmField val event: AdyenEvent,
    @JvmField val handler: TapToPayTransactionErrorState,
    nativeArgs: Array<Any?>
) : SuspendLambda((nativeArgs[1] as Value).i, nativeArgs[3] as Continuation<Any?>?), (Any?, Any?) -> Any? {
    // @JvmField makes these plain JVM fields that native code can read and write without
    // accessors; they start at 0 and null.
    @JvmField var label: Int = 0
    @JvmField var pendingResult: Any? = null
    @JvmField var pendingState: Any? = null
    @JvmField var pendingList: Any? = null
    @JvmField var pendingValue: Any? = null
    @JvmField var pendingExtra: Any? = null

    constructor(
        event: AdyenEvent,
        handler: TapToPayTransactionErrorState,
        completion: Continuation<*>?
    ) : this(event, handler, `$ipp_pttp$B416f1428`(event, handler, completion))

    // Runs after the field initializers above, so whatever the native call stores in label or the
    // pending fields is not reset to 0 or null afterwards.
    init {
        `$ipp_pttp$E416f1428`(this, nativeArgs)
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    companion object {
        init {
            // Loads the library while the class initializes, before the constructor's native
            // helper or any external method can be called.
            System.loadLibrary("ipp_pttp")
            Loader.l(-1491286805)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B416f1428`(
            p0: AdyenEvent,
            p1: TapToPayTransactionErrorState,
            p2: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E416f1428`(p0: Any?, p1: Any?)
    }
}
