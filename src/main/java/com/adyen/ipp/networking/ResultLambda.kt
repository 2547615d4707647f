@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import com.github.michaelbull.result.Result
import ipp_n.Loader
import ipp_n.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A suspend lambda of two arguments bound to a NetworkClient and a VWrapper. The public
 * constructor gets a setup array from native code. SuspendLambda takes its arity from os[1] and
 * its completion from os[3], the two references are stored, and init passes the object and the
 * array back to native code. create, invoke and invokeSuspend run natively.
 */
class ResultLambda private constructor(
    os: Array<Any?>,
    @JvmField val client: NetworkClient,
    @JvmField val wrapper: VWrapper,
) : SuspendLambda(
    (os[1] as Value).i,
    os[3] as Continuation<Any?>?,
), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    var result: Result<Any?, Any?>? = null
    // Value kept across suspension points.
    @JvmField var firstSpill: Any? = null

    init {
        `$ipp_n$Edf216b8a`(this, os)
    }

    constructor(
        client: NetworkClient,
        wrapper: VWrapper,
        continuation: Continuation<Any?>?
    ) : this(
        `$ipp_n$Bdf216b8a`(client, wrapper, continuation),
        client,
        wrapper
    )

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(649562378)
        }

        @JvmStatic
        private external fun `$ipp_n$Bdf216b8a`(
            client: NetworkClient,
            wrapper: VWrapper,
            continuation: Continuation<Any?>?
        ): Array<Any?>

        @JvmStatic
        private external fun `$ipp_n$Edf216b8a`(self: Any?, os: Any?)
    }

    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(first: Any?, second: Any?): Any?

    public external override fun invokeSuspend(result: kotlin.Result<Any?>): Any?
}
