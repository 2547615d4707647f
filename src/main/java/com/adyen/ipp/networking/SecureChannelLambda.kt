/*
 * Implements a one-argument suspend lambda tied to a RequestDispatcherImpl and a byte payload,
 * with create, invoke and invokeSuspend in native code. Construction runs in three stages. Native
 * code builds a state array from the session, payload and completion; the private constructor
 * passes element 1 as arity and element 3 as completion to SuspendLambda; and the init block
 * returns the array to native code to bind the rest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.networking

import ipp_n.Loader
import ipp_n.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Suspend lambda whose arity, completion and remaining state are prepared and bound by native code.
 */
internal class SecureChannelLambda private constructor(
    @JvmField val session: RequestDispatcherImpl,
    @JvmField val payload: ByteArray,
    state: Array<Any>
) : SuspendLambda((state[1] as Value).i, state[3] as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    init {
        `$ipp_n$E44a42607`(this, state)
    }

    constructor(
        session: RequestDispatcherImpl,
        payload: ByteArray,
        completion: Continuation<Any?>?
    ) : this(session, payload, `$ipp_n$B44a42607`(session, payload, completion))

    /**
     * Builds the instance that one run of the lambda executes with, bound to the given completion.
     */
    external override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    external override fun invoke(p1: Any?, p2: Any?): Any?

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    companion object {
        @JvmStatic private external fun `$ipp_n$B44a42607`(
            session: RequestDispatcherImpl,
            payload: ByteArray,
            completion: Continuation<*>?
        ): Array<Any>

        // The returned function calls a(session) each time it is invoked, so the bytes come from
        // native code at call time, not when the function is made.
        @JvmStatic private fun payloadProvider(session: RequestDispatcherImpl): () -> ByteArray = { a(session) }

        @JvmStatic private fun payloadWithBytesProvider(
            session: RequestDispatcherImpl,
            payload: ByteArray
        ): () -> ByteArray = { a(session, payload) }

        @JvmStatic private external fun `$ipp_n$E44a42607`(instance: Any?, state: Any?)

        @JvmStatic external fun a(session: RequestDispatcherImpl): ByteArray

        @JvmStatic external fun a(session: RequestDispatcherImpl, payload: ByteArray): ByteArray

        init {
            System.loadLibrary("ipp_n")
            Loader.l(1403238115)
        }
    }
}
