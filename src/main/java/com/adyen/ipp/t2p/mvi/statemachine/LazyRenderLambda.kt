/*
 * Backs a suspend lambda of two arguments that captures one Lazy, whose entry points are all
 * external. The public constructor gets a state array from native code. The private one takes the
 * arity from element 1 and the completion from element 2, sets lazy, and then passes the instance
 * and the array back to native code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.t2p.mvi.statemachine

import ipp_pttp.Loader
import ipp_pttp.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The lambda bodies are implemented in the ipp_pttp native library.
class LazyRenderLambda private constructor(
    lazy: Lazy<*>,
    state: Array<Any?>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), (Any?, Any?) -> Any? {

    /**
     * Public mutable field that is null at construction; no Kotlin member here assigns it.
     */
    @JvmField
    var parameter: Any? = null

    @JvmField
    val lazy: Lazy<*> = lazy

    init {
        `$ipp_pttp$Ecb55ec7e`(this, state)
    }

    constructor(lazy: Lazy<*>, continuation: Continuation<*>?) :
        this(lazy, `$ipp_pttp$Bcb55ec7e`(lazy, continuation))

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(argument: Any?, completion: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-209085737)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bcb55ec7e`(lazy: Lazy<*>, continuation: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Ecb55ec7e`(instance: Any?, state: Any?)
    }
}
