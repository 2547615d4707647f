/*
 * Coroutine suspend lambda holding only a CardParentState, with its body in native code. A native
 * helper prepares the superclass arguments, and the init block then gives the object back to
 * native code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine.internal

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * With no completion-only extras, nativeArgs needs at least three entries: a Value at index 1 for
 * the arity and a Continuation or null at index 2.
 */
class KernelStateLambda
// Super-constructor arguments are prepared by the native loader.
private constructor(
    @JvmField val handler: CardParentState,
    nativeArgs: Array<Any?>
) : SuspendLambda((nativeArgs[1] as Value).i, nativeArgs[2] as Continuation<Any?>?), (Any?, Any?) -> Any? {

    constructor(
        handler: CardParentState,
        completion: Continuation<*>?
    ) : this(handler, `$ipp_pttp$Bedf5fd58`(handler, completion))

    init {
        // No fields are declared, so nothing here can overwrite what the native call sets up.
        `$ipp_pttp$Eedf5fd58`(this, nativeArgs)
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            // Loaded at class initialization, ahead of any JNI call.
            Loader.l(653347686)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bedf5fd58`(p0: CardParentState, p1: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Eedf5fd58`(p0: Any?, p1: Any?)
    }
}
