/*
 * A two-argument suspend lambda that wraps a one-argument block and a ContinuationOwner; create,
 * invoke and invokeSuspend are all external methods bound when the companion loads. Building it
 * takes two static helpers: the first prepares an array from the public constructor's arguments,
 * the private constructor reads the arity and completion from that array for SuspendLambda, and
 * init hands the new object and the same array to the second helper.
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
class MutexBlockLambda private constructor(
    @JvmField val block: Function1<*, *>,
    @JvmField val owner: ContinuationOwner,
    prepared: Array<Any?>,
) : SuspendLambda((prepared[1] as Value).i, prepared[3] as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the lambda's state machine, kept between suspensions.
     */
    @JvmField
    var label: Int = 0

    /**
     * Public entry point; callers never build the prepared array themselves.
     */
    constructor(
        block: Function1<*, *>,
        owner: ContinuationOwner,
        continuation: Continuation<Any?>?,
    ) : this(block, owner, `$ipp_pc$B1791a62a`(block, owner, continuation))

    /**
     * Runs after SuspendLambda is built from the array's arity and completion.
     */
    init {
        `$ipp_pc$E1791a62a`(this, prepared)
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
            Loader.l(-1218336091)
        }

        // Slot 1 must hold a Value whose i is the arity and slot 3 the completion or null; any
        // other content fails the constructor's casts.
        @JvmStatic
        private external fun `$ipp_pc$B1791a62a`(
            block: Function1<*, *>,
            owner: ContinuationOwner,
            continuation: Continuation<*>?,
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$E1791a62a`(lambda: Any?, prepared: Any?)
    }
}
