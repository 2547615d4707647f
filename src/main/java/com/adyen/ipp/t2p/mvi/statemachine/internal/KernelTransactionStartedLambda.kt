/*
 * Coroutine suspend lambda for a TransactionStartedHandler and a KernelTransactionStartedEvent,
 * with its body run through JNI. A native helper builds the superclass arguments before
 * construction, and the init block passes the object and that array back to native code. The
 * @JvmField fields include a typed AdyenState and a List<*> next to untyped pending slots, so
 * native code can hold values of those kinds directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine.internal

import com.adyen.ipp.core.api.machine.AdyenState
import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * nativeArgs index 1 must be a Value, which gives the arity, and index 3 a Continuation or null;
 * at least four entries are needed.
 */
class KernelTransactionStartedLambda
// Super-constructor arguments are prepared by the native loader.
private constructor(
    @JvmField val handler: TransactionStartedHandler,
    @JvmField val event: TapToPayInternalEvent.KernelTransactionStartedEvent,
    nativeArgs: Array<Any?>
) : SuspendLambda((nativeArgs[1] as Value).i, nativeArgs[3] as Continuation<Any?>?), (Any?, Any?) -> Any? {
    @JvmField var label: Int = 0
    @JvmField var pendingState: Any? = null
    @JvmField var pendingResult: Any? = null
    // Star-projected, so any list fits, but elements read from it are only Any?.
    @JvmField var pendingList: List<*>? = null
    // Typed as AdyenState and nullable; it starts as null until something assigns it.
    @JvmField var state: AdyenState? = null

    constructor(
        handler: TransactionStartedHandler,
        event: TapToPayInternalEvent.KernelTransactionStartedEvent,
        completion: Continuation<*>?
    ) : this(handler, event, `$ipp_pttp$B7d070d85`(handler, event, completion))

    init {
        // Follows every field initializer, so values the native call writes are not reset to null
        // or 0.
        `$ipp_pttp$E7d070d85`(this, nativeArgs)
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            // Class initialization loads ipp_pttp before any constructor helper or external
            // override can run.
            Loader.l(1315584866)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B7d070d85`(
            p0: TransactionStartedHandler,
            p1: TapToPayInternalEvent.KernelTransactionStartedEvent,
            p2: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E7d070d85`(p0: Any?, p1: Any?)
    }
}
