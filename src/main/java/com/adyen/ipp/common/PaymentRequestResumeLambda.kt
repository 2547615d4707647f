/*
 * Wraps a ContinuationOwner as a one-argument suspend lambda whose create, invoke and
 * invokeSuspend are native methods, with only a label field for its resumable state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.common

import ipp_pc.Loader
import ipp_pc.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class PaymentRequestResumeLambda private constructor(
    @JvmField val handler: ContinuationOwner,
    state: Array<Any?>,
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?), Function1<Any?, Any?> {
    @JvmField
    var label: Int = 0

    /**
     * The native builder's array gives SuspendLambda its arity from element 1 and its completion
     * from element 2; init then passes this lambda and that array to the second native helper.
     */
    constructor(handler: ContinuationOwner, completion: Continuation<Any?>?) :
        this(handler, `$ipp_pc$Bb95d51e9`(handler, completion))

    init {
        `$ipp_pc$Eb95d51e9`(this, state)
    }

    external override fun create(completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    private companion object {
        init {
            Loader.l(-2063239013)
        }

        @JvmStatic
        private external fun `$ipp_pc$Bb95d51e9`(handler: ContinuationOwner, completion: Continuation<*>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pc$Eb95d51e9`(lambda: Any?, state: Any?)
    }
}
