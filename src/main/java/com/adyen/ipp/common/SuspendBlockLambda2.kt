/*
 * A two-argument suspend lambda wrapping one one-argument block, whose create, invoke and
 * invokeSuspend are external methods bound when the companion loads. Construction takes two static
 * helpers: the first builds an array from the block and continuation, the private constructor
 * reads the arity (slot 1, a Value) and completion (slot 2) from it for SuspendLambda, and init
 * passes the new object and that array to the second helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Native code supplies the arity and completion handed to the super constructor.
class SuspendBlockLambda2 private constructor(
    @JvmField val block: Function1<*, *>,
    prepared: Array<Any?>,
) : SuspendLambda((prepared[1] as Value).i, prepared[2] as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the lambda's state machine, kept between suspensions.
     */
    @JvmField
    var label: Int = 0

    /**
     * Public entry point; the prepared array is always made by the first helper.
     */
    constructor(
        block: Function1<*, *>,
        continuation: Continuation<Any?>?,
    ) : this(block, `$ipp_pc$B4dad6ca1`(block, continuation))

    init {
        `$ipp_pc$E4dad6ca1`(this, prepared)
    }

    public external override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit>

    public external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        // Binds the native methods of this class.
        init {
            Loader.l(1799898582)
        }

        // Unlike MutexBlockLambda, the completion is read from slot 2, not slot 3, so the array
        // layouts differ.
        @JvmStatic
        private external fun `$ipp_pc$B4dad6ca1`(
            block: Function1<*, *>,
            continuation: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E4dad6ca1`(lambda: Any?, prepared: Any?)
    }
}
