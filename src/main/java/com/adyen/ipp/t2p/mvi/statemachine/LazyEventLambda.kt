/*
 * Backs a suspend lambda of two arguments that captures a single Lazy, with external coroutine
 * entry points. Element 1 of the natively built state array must be a Value that gives the arity.
 * Element 2 must be a Continuation or null, or construction fails in the casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The lambda bodies are implemented in the ipp_pttp native library.
class LazyEventLambda private constructor(
    lazy: Lazy<*>,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), (Any?, Any?) -> Any? {

    @JvmField
    var parameter: Any? = null

    @JvmField
    val lazy: Lazy<*> = lazy

    /**
     * This block comes after the lazy field, so the native call sees it already assigned.
     */
    init {
        `$ipp_pttp$Ecb39bd7c`(this, state)
    }

    constructor(lazy: Lazy<*>, continuation: Continuation<*>?) :
        this(lazy, `$ipp_pttp$Bcb39bd7c`(lazy, continuation))

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(argument: Any?, completion: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1087128376)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bcb39bd7c`(lazy: Lazy<*>, continuation: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Ecb39bd7c`(instance: Any?, state: Any?)
    }
}
