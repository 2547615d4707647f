/*
 * Coroutine suspend lambda for a CardFailureHandler and the KernelCardFailureEvent it reacts to,
 * with its body run by native code. A native helper builds the superclass arguments before
 * construction, and the init block returns the object to native code together with that array. The
 * extra suppressions let it expose internal types in public fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine.internal

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Reads index 1 as a Value for the arity and index 3 as completion, so nativeArgs must hold at
 * least four entries.
 */
class KernelCardFailureLambda
// Super-constructor arguments are prepared by the native loader.
private constructor(
    @JvmField val handler: CardFailureHandler,
    @JvmField val event: TapToPayInternalEvent.KernelCardFailureEvent,
    nativeArgs: Array<Any?>
) : SuspendLambda((nativeArgs[1] as Value).i, nativeArgs[3] as Continuation<Any?>?), (Any?, Any?) -> Any? {
    // The only state field: a @JvmField starting at 0 that native code can step through directly.
    @JvmField var label: Int = 0

    constructor(
        handler: CardFailureHandler,
        event: TapToPayInternalEvent.KernelCardFailureEvent,
        completion: Continuation<*>?
    ) : this(handler, event, `$ipp_pttp$Ba86e8834`(handler, event, completion))

    init {
        // Comes after label's initializer, so a value set by the native call is not reset to 0.
        `$ipp_pttp$Ea86e8834`(this, nativeArgs)
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    companion object {
        init {
            // Loaded when the class initializes, before any JNI method or constructor helper runs.
            System.loadLibrary("ipp_pttp")
            Loader.l(1042138448)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Ba86e8834`(
            p0: CardFailureHandler,
            p1: TapToPayInternalEvent.KernelCardFailureEvent,
            p2: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Ea86e8834`(p0: Any?, p1: Any?)
    }
}
