/*
 * Backs a two-argument suspend lambda that captures two Lazy values, with external coroutine entry
 * points. The public constructor has native code build a state array from both lazies and the
 * completion. The private one reads the arity from element 1 and the completion from element 3,
 * stores firstLazy and secondLazy, then passes the instance and the array back to native code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The lambda bodies are implemented in the ipp_pttp native library.
class LoadStateLambda private constructor(
    lazy: Lazy<*>,
    lazy1: Lazy<*>,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>?), (Any?, Any?) -> Any? {

    @JvmField
    var parameter: Any? = null

    @JvmField
    val firstLazy: Lazy<*> = lazy

    @JvmField
    val secondLazy: Lazy<*> = lazy1

    /**
     * Both lazies are assigned before this native call runs.
     */
    init {
        `$ipp_pttp$Ef24fddbb`(this, state)
    }

    constructor(lazy: Lazy<*>, lazy1: Lazy<*>, continuation: Continuation<*>?) :
        this(lazy, lazy1, `$ipp_pttp$Bf24fddbb`(lazy, lazy1, continuation))

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(argument: Any?, completion: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1703286968)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bf24fddbb`(lazy: Lazy<*>, lazy1: Lazy<*>, continuation: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Ef24fddbb`(instance: Any?, state: Any?)
    }
}
