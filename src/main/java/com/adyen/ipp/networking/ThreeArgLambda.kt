@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import ipp_n.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A suspend lambda bound to a ConnectivityListener, typed as Function3 so invoke takes three
 * arguments. The public constructor gets a setup array from native code. SuspendLambda reads the
 * arity from os[1] and the completion from os[2], a different layout from the two-argument
 * lambdas. Then init passes the object and the array back to native code. Unlike the other lambdas
 * it has no create override, and invoke and invokeSuspend are native.
 */
class ThreeArgLambda private constructor(
    os: Array<Any?>,
    @JvmField val owner: ConnectivityListener,
) : SuspendLambda(
    (os[1] as Value).i,
    os[2] as Continuation<Any?>?,
), Function3<Any?, Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    // Values kept across suspension points.
    @JvmField var firstSpill: Any? = null
    @JvmField var secondSpill: Any? = null

    init {
        `$ipp_n$E65ccb2d6`(this, os)
    }

    constructor(
        owner: ConnectivityListener,
        continuation: Continuation<Any?>?
    ) : this(
        `$ipp_n$B65ccb2d6`(owner, continuation),
        owner
    )

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(1808015028)
        }

        @JvmStatic
        private external fun `$ipp_n$B65ccb2d6`(
            owner: ConnectivityListener,
            continuation: Continuation<Any?>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_n$E65ccb2d6`(self: Any?, os: Any?)
    }

    external override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?
    ): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?
}
