/*
 * Backs a two-argument suspend lambda that captures one Lazy, and its create, invoke and
 * invokeSuspend are external. The natively built state array supplies the arity at element 1 and
 * the completion at element 2. The array is passed back to native code once lazy is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The lambda bodies are implemented in the ipp_pttp native library.
class LazyActionLambda private constructor(
    lazy: Lazy<*>,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), (Any?, Any?) -> Any? {

    @JvmField
    var parameter: Any? = null

    @JvmField
    val lazy: Lazy<*> = lazy

    init {
        `$ipp_pttp$Ecb47d4fd`(this, state)
    }

    constructor(lazy: Lazy<*>, continuation: Continuation<*>?) :
        this(lazy, `$ipp_pttp$Bcb47d4fd`(lazy, continuation))

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(argument: Any?, completion: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Loads the library and calls Loader.l, but unlike the container lambdas it makes no COI
        // call.
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1330323911)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bcb47d4fd`(lazy: Lazy<*>, continuation: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Ecb47d4fd`(instance: Any?, state: Any?)
    }
}
