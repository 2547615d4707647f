/*
 * Coroutine suspend lambda holding a KernelInitializationHandler and a String tag, with its body
 * bound through JNI to the ipp_pttp library. A native helper prepares the superclass arguments
 * from all three constructor inputs, and the init block passes the built object back to native
 * code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine.internal

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Uses nativeArgs index 1 as a Value for the arity and index 3 as the completion; the array needs
 * four or more entries.
 */
class KernelNamedLambda
// Super-constructor arguments are prepared by the native loader.
private constructor(
    @JvmField val handler: KernelInitializationHandler,
    @JvmField val tag: String,
    nativeArgs: Array<Any?>
) : SuspendLambda((nativeArgs[1] as Value).i, nativeArgs[3] as Continuation<Any?>?), (Any?, Any?) -> Any? {
    @JvmField var label: Int = 0
    @JvmField var pendingResult: Any? = null

    constructor(
        handler: KernelInitializationHandler,
        tag: String,
        completion: Continuation<*>?
    ) : this(handler, tag, `$ipp_pttp$B210df784`(handler, tag, completion))

    init {
        // Placed after label and pendingResult, so their 0 and null defaults are set before native
        // code touches them.
        `$ipp_pttp$E210df784`(this, nativeArgs)
    }

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            // Loads the native library during class initialization so every external member is
            // bound first.
            Loader.l(-2012758545)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B210df784`(
            p0: KernelInitializationHandler,
            p1: String,
            p2: Continuation<*>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$E210df784`(p0: Any?, p1: Any?)
    }
}
