/*
 * A one-argument suspend lambda bound to a ContinuationOwner, with external create, invoke and
 * invokeSuspend. Construction gets a value array from `$ipp_pc$Bb43ec80c` and takes the arity from
 * entry 1 and the completion from entry 2. init then passes the instance and that array to
 * `$ipp_pc$Eb43ec80c`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ContinuationLambda private constructor(
    val owner: ContinuationOwner,
    values: Array<Any?>
) :
    SuspendLambda((values[1] as Value).i, values[2] as Continuation<Any?>?),
    Function1<Any?, Any?> {
    var stateIndex = 0
    var savedItem: Any? = null
    var savedValue: Any? = null

    constructor(owner: ContinuationOwner, continuation: Continuation<*>?) :
        this(owner, `$ipp_pc$Bb43ec80c`(owner, continuation))

    /**
     * Must stay below the three fields so their 0 and null defaults run first and cannot reset
     * values written by this call.
     */
    init {
        `$ipp_pc$Eb43ec80c`(this, values)
    }

    companion object {
        init {
            Loader.l(163801604)
        }

        @JvmStatic
        private external fun `$ipp_pc$Bb43ec80c`(owner: ContinuationOwner, continuation: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Eb43ec80c`(instance: Any?, values: Any?)
    }

    public external override fun create(completion: Continuation<*>): Continuation<Unit>

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    external override fun invoke(var1: Any?): Any?
}
