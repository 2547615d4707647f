/*
 * A suspend lambda of two arguments that keeps no captured references, only one spill slot. The
 * public constructor gets a setup array from native code. SuspendLambda then takes the arity from
 * os[0] and the completion from os[2], and the init block returns the object and the array to
 * native code. These indexes differ from the other lambdas here, so each class must match its own
 * native builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import ipp_n.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class PrepareLambda private constructor(os: Array<Any?>) :
    SuspendLambda(
        (os[0] as Value).i,
        os[2] as Continuation<Any?>?,
    ), Function2<Any?, Any?, Any?> {
    // Value kept across suspension points.
    @JvmField var firstSpill: Any? = null

    init {
        `$ipp_n$Eaeddeec0`(this, os)
    }

    /**
     * The native builder runs before the superclass constructor, because its result supplies that
     * constructor's arguments.
     */
    constructor(continuation: Continuation<Any?>?) : this(`$ipp_n$Baeddeec0`(continuation))

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(2056450426)
        }

        @JvmStatic
        private external fun `$ipp_n$Baeddeec0`(continuation: Continuation<Any?>?): Array<Any?>

        @JvmStatic
        private external fun `$ipp_n$Eaeddeec0`(self: Any?, os: Any?)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(first: Any?, second: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
