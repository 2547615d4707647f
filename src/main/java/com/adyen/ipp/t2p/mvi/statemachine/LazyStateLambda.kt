/*
 * Backs a two-argument suspend lambda around one Lazy, with external create, invoke and
 * invokeSuspend. Native code builds the state array first and initialises the instance from it
 * last, after lazy is set. The arity comes from element 1 and the completion from element 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The lambda bodies are implemented in the ipp_pttp native library.
class LazyStateLambda private constructor(
    lazy: Lazy<*>,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), (Any?, Any?) -> Any? {

    @JvmField
    var parameter: Any? = null

    @JvmField
    val lazy: Lazy<*> = lazy

    init {
        `$ipp_pttp$Ecb1d8e7a`(this, state)
    }

    constructor(lazy: Lazy<*>, continuation: Continuation<*>?) :
        this(lazy, `$ipp_pttp$Bcb1d8e7a`(lazy, continuation))

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(argument: Any?, completion: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Runs at class initialisation, so the library is loaded before the first native
        // constructor call.
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-170855570)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bcb1d8e7a`(lazy: Lazy<*>, continuation: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Ecb1d8e7a`(instance: Any?, state: Any?)
    }
}
