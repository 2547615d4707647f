// The coroutine runtime's lambda base class is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The state array comes from the native prologue: index 1 holds the arity as Value.i, and index 2
 * holds the completion, which may be null.
 */
class CreateSessionLambda private constructor(
    @JvmField val handler: TransactionModeHandlerImpl,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var data: Any? = null

    // Arity and completion for the base class come from the native constructor prologue.
    constructor(handler: TransactionModeHandlerImpl, continuation: Continuation<*>?) :
        this(handler, `$ipp_pc$Ba3286903`(handler, continuation))

    /**
     * Runs once the base class exists and hands the same state array back to native code to finish
     * setup.
     */
    init {
        `$ipp_pc$Ea3286903`(this, state)
    }

    /**
     * Two-argument form, matching Function2: a value plus the completion.
     */
    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Companion initialisation runs before the static native calls in the secondary
        // constructor can run.
        init {
            // Registers the native implementation of this class.
            Loader.l(-1936253691)
        }

        @JvmStatic
        private external fun `$ipp_pc$Ba3286903`(
            handler: TransactionModeHandlerImpl,
            continuation: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Ea3286903`(instance: Any?, state: Any?)
    }
}
