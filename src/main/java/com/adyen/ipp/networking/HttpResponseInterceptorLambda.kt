/*
 * Implements a suspend function with a receiver and one argument, bound to a
 * KtorAttestationCheckPluginImpl, whose body and setup live in native code. The public constructor
 * asks native code for a state array. The private constructor takes its arity from element 1 and
 * its completion from element 2, and the init block hands the same array back to native code to
 * fill the rest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.networking

import io.ktor.client.statement.HttpResponseContainer
import io.ktor.util.pipeline.PipelineContext
import ipp_n.Loader
import ipp_n.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

/**
 * Suspend lambda whose arity, completion and remaining state are prepared and bound by native code.
 */
internal class HttpResponseInterceptorLambda private constructor(
    @JvmField val owner: KtorAttestationCheckPluginImpl,
    state: Array<Any>
) : SuspendLambda((state[1] as Value).i, state[2] as Continuation<Any?>?),
    Function3<Any?, Any?, Any?, Any?> {

    @JvmField
    var container: HttpResponseContainer? = null

    @JvmField
    var pipeline: PipelineContext<*, *>? = null

    /**
     * Runs after the null initialisers above, so the values native code binds into container and
     * pipeline are not overwritten; moving this block above those fields would reset them.
     */
    init {
        `$ipp_n$E849b20b2`(this, state)
    }

    constructor(
        owner: KtorAttestationCheckPluginImpl,
        completion: Continuation<Any?>?
    ) : this(owner, `$ipp_n$B849b20b2`(owner, completion))

    public external override fun invokeSuspend(result: Result<Any?>): Any?

    external override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?

    companion object {
        @JvmStatic private external fun `$ipp_n$B849b20b2`(
            owner: KtorAttestationCheckPluginImpl,
            completion: Continuation<*>?
        ): Array<Any>

        @JvmStatic private external fun `$ipp_n$E849b20b2`(instance: Any?, state: Any?)

        init {
            System.loadLibrary("ipp_n")
            Loader.l(1863514800)
        }
    }
}
