// The coroutine runtime's lambda base class is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Built from the native prologue's array: index 1 holds the arity as Value.i, and index 2 holds
 * the completion, which may be null.
 */
class HandlePaymentLambda private constructor(
    @JvmField val storage: EncryptedFileStorage,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function1<Any?, Any?> {
    // Arity and completion for the base class come from the native constructor prologue.
    constructor(storage: EncryptedFileStorage, continuation: Continuation<*>?) :
        this(storage, `$ipp_pc$Ba33855c1`(storage, continuation))

    /**
     * Passes the same state array back to native code after the base class is constructed.
     */
    init {
        `$ipp_pc$Ea33855c1`(this, state)
    }

    /**
     * The completion is the only parameter here, matching Function1.
     */
    external override fun create(completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Must run before the static prologue call in the secondary constructor.
        init {
            // Registers the native implementation of this class.
            Loader.l(-1483045144)
        }

        @JvmStatic
        private external fun `$ipp_pc$Ba33855c1`(
            storage: EncryptedFileStorage,
            continuation: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Ea33855c1`(instance: Any?, state: Any?)
    }
}
