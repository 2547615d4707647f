/*
 * Models a suspend lambda around a single block, with its create, invoke and resume steps done by
 * external native methods. A native helper builds a state array from the block and the completion.
 * The SuspendLambda base takes its arity from index 1 and its completion from index 2, and a
 * second helper then receives the instance and the array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import ipp_pc.Value

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda wrapping [block]; its bodies are implemented natively.
 */
class SuspendFunctionWrapper private constructor(
    block: Function1<Any?, Any?>,
    nativeState: Array<Any?>
) : SuspendLambda(
    // Arity and completion are supplied by the native constructor helper.
    (nativeState[1] as Value).i,
    nativeState[2] as Continuation<Any?>?
), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    val block: Function1<Any?, Any?> = block

    /**
     * The array is built within the delegation call because Kotlin allows no statements before it.
     */
    constructor(block: Function1<Any?, Any?>, continuation: Continuation<Any?>?) :
        this(block, `$ipp_pc$B41bb8048`(block, continuation))

    init {
        `$ipp_pc$E41bb8048`(this, nativeState)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        init {
            Loader.l(810266034)
        }

        @JvmStatic
        private external fun `$ipp_pc$B41bb8048`(
            block: Function1<Any?, Any?>,
            continuation: Continuation<Any?>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E41bb8048`(target: Any?, state: Any?)
    }
}
