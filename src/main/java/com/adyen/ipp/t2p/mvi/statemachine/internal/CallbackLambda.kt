/*
 * Coroutine suspend lambda holding a TransactionPreparingHandler, with its body supplied through
 * JNI by the ipp_pttp library. Construction goes through a native helper that prepares the
 * superclass arguments, and then through an init call that returns the object to native code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine.internal

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Here nativeArgs needs at least three entries: index 1 a Value giving the arity and index 2 the
 * completion Continuation or null.
 */
class CallbackLambda
// Super-constructor arguments are prepared by the native loader.
private constructor(
    @JvmField val handler: TransactionPreparingHandler,
    nativeArgs: Array<Any?>
) : SuspendLambda((nativeArgs[1] as Value).i, nativeArgs[2] as Continuation<Any?>?), (Any?, Any?) -> Any? {
    // Declared before the init block, so its 0 initializer runs first and cannot overwrite a value
    // set by the native call.
    @JvmField var label: Int = 0

    constructor(
        handler: TransactionPreparingHandler,
        completion: Continuation<*>?
    ) : this(handler, `$ipp_pttp$Bcd01c8ca`(handler, completion))

    init {
        `$ipp_pttp$Ecd01c8ca`(this, nativeArgs)
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    companion object {
        init {
            // Loading happens in class initialization, so the library is present before any
            // external member is reached.
            System.loadLibrary("ipp_pttp")
            Loader.l(1304483861)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bcd01c8ca`(p0: TransactionPreparingHandler, p1: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Ecd01c8ca`(p0: Any?, p1: Any?)
    }
}
