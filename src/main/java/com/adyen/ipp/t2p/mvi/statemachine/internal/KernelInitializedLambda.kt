/*
 * Coroutine suspend lambda for a KernelInitializationHandler and a KernelInitializedEvent, with
 * its body in native code. Beyond label, it holds a startTime Long and typed String slots
 * alongside untyped pending fields, all as @JvmField so native code can read and write them.
 * Construction uses the usual native pair: a helper prepares the superclass arguments, and an init
 * call hands the object and array back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine.internal

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * nativeArgs index 1 must be a Value, whose i sets the arity, and index 3 a Continuation or null;
 * otherwise a ClassCastException is thrown.
 */
class KernelInitializedLambda
// Super-constructor arguments are prepared by the native loader.
private constructor(
    @JvmField val owner: KernelInitializationHandler,
    @JvmField val event: TapToPayInternalEvent.KernelInitializedEvent,
    nativeArgs: Array<Any?>
) : SuspendLambda((nativeArgs[1] as Value).i, nativeArgs[3] as Continuation<Any?>?), (Any?, Any?) -> Any? {
    // Starts at 0L; it is a primitive Long, so it is never null.
    @JvmField var startTime: Long = 0L
    @JvmField var label: Int = 0
    @JvmField var pendingState: Any? = null
    @JvmField var pendingResult: Any? = null
    @JvmField var pendingValue: Any? = null
    @JvmField var pendingExtra: Any? = null
    // Typed as String?, unlike the Any? pending fields, so only strings or null can be stored
    // here.
    @JvmField var pendingId: String? = null
    @JvmField var pendingName: String? = null

    constructor(
        owner: KernelInitializationHandler,
        event: TapToPayInternalEvent.KernelInitializedEvent,
        completion: Continuation<*>?
    ) : this(owner, event, `$ipp_pttp$Ba6f6c4fd`(owner, event, completion))

    init {
        // All eight field initializers run before this line, so the native call works on fields
        // already set to their defaults and its writes stay in place.
        `$ipp_pttp$Ea6f6c4fd`(this, nativeArgs)
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            // Library load happens at class initialization, before the first constructor helper
            // call.
            Loader.l(-1174435719)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Ba6f6c4fd`(
            p0: KernelInitializationHandler,
            p1: TapToPayInternalEvent.KernelInitializedEvent,
            p2: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Ea6f6c4fd`(p0: Any?, p1: Any?)
    }
}
