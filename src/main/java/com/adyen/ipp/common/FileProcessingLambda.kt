/*
 * Represents a two-argument suspend lambda bound to a DefaultTransactionSyncCoordinator, with
 * create, invoke and invokeSuspend as external native methods. The public constructor asks
 * `$ipp_pc$Babcdc360` for a state array: element 1, read through Value.i, sets the SuspendLambda
 * arity, and element 2 sets the completion. The init block then passes the instance and that array
 * to `$ipp_pc$Eabcdc360`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.common

import ipp_pc.Loader
import ipp_pc.Value
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class FileProcessingLambda private constructor(
    @JvmField val owner: DefaultTransactionSyncCoordinator,
    constructorState: Array<Any?>
) : SuspendLambda((constructorState[1] as Value).i, constructorState[2] as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    @JvmField
    var result: Any? = null

    @JvmField
    var labelInt: Int = 0

    // The native side supplies the super constructor arguments and finishes the initialisation.
    constructor(owner: DefaultTransactionSyncCoordinator, completion: Continuation<Any?>?) :
        this(owner, `$ipp_pc$Babcdc360`(owner, completion))

    init {
        // Because this runs after the initialisers of result and labelInt, whatever the call
        // stores in them survives construction.
        `$ipp_pc$Eabcdc360`(this, constructorState)
    }

    companion object {
        init {
            Loader.l(379213647)
        }

        @JvmStatic
        private external fun `$ipp_pc$Babcdc360`(
            owner: DefaultTransactionSyncCoordinator,
            completion: Continuation<Any?>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Eabcdc360`(instance: Any?, constructorState: Any?)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
