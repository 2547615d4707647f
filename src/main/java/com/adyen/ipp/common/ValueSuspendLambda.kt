/*
 * Suspend lambda bound to an EncryptedFileStorage whose body, create and invoke are external.
 * Construction runs the public constructor's external call, which turns storage and completion
 * into an array. Next comes the private constructor, which feeds two of the array's elements to
 * SuspendLambda, and then init, which hands the same array to a second external function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.common

import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * values needs at least three elements, with element 1 a Value and element 2 a Continuation or
 * null, or construction throws.
 */
internal class ValueSuspendLambda private constructor(
    @JvmField val storage: EncryptedFileStorage,
    values: Array<Any?>,
) : SuspendLambda((values[1] as Value).i, values[2] as Continuation<Any?>?),
    Function1<Any?, Any?> {

    constructor(storage: EncryptedFileStorage, completion: Continuation<Any?>?) :
        this(storage, `$ipp_pc$Bca69b489`(storage, completion))

    /**
     * Runs after the SuspendLambda constructor, so the base already holds element 2 as its
     * completion.
     */
    init {
        // The remaining state is assigned by the native helper
        `$ipp_pc$Eca69b489`(this, values)
    }

    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?

    public external override fun create(completion: Continuation<*>): Continuation<Unit>

    /**
     * Implementing Function1 lets the lambda be called as a one-argument function.
     */
    external override fun invoke(p1: Any?): Any?

    companion object {
        init {
            // Registers the native methods of this class
            Loader.l(1691576992)
        }

        @JvmStatic
        private external fun `$ipp_pc$Bca69b489`(
            storage: EncryptedFileStorage,
            completion: Continuation<Any?>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Eca69b489`(target: Any?, values: Any?)
    }
}
