/*
 * Wraps a two-argument block in a suspend lambda whose create, invoke and invokeSuspend are
 * native. The public constructor obtains a state array from `$ipp_pc$B3af6390e`: element 1, read
 * through Value.i, is the SuspendLambda arity, and element 2 is its completion. The init block
 * then hands the instance and that array to `$ipp_pc$E3af6390e`, and Loader.l runs in the
 * companion's static initialiser.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.common

import ipp_pc.Loader
import ipp_pc.Value
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda around a two-argument block; its body is provided by native code.
 */
internal class SuspendBlockLambda private constructor(
    @JvmField val block: Function2<Any?, Any?, Any?>,
    constructorState: Array<Any?>
) : SuspendLambda((constructorState[1] as Value).i, constructorState[2] as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    @JvmField
    var result: Any? = null

    @JvmField
    var labelInt: Int = 0

    // The native side supplies the super constructor arguments and finishes the initialisation.
    constructor(block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) :
        this(block, `$ipp_pc$B3af6390e`(block, completion))

    init {
        // Placed after the initialisers of result and labelInt, so values this call writes into
        // those fields are kept.
        `$ipp_pc$E3af6390e`(this, constructorState)
    }

    companion object {
        init {
            Loader.l(-1982623903)
        }

        @JvmStatic
        private external fun `$ipp_pc$B3af6390e`(
            block: Function2<Any?, Any?, Any?>,
            completion: Continuation<Any?>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E3af6390e`(instance: Any?, constructorState: Any?)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
