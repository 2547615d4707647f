/*
 * Suspending lambda with no arguments (Function1, whose only parameter is the continuation) that
 * captures a ChannelEnvironment and a Ktor HttpClient, and keeps three working values and a stage
 * across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import io.ktor.client.HttpClient
import ipp_n.Loader
import ipp_n.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

/**
 * The arity is read from packed[1] and the completion from packed[3]; packed must come from the
 * matching native helper, or these casts throw ClassCastException.
 */
class HttpRequestLambda private constructor(@JvmField val executor: ChannelEnvironment, @JvmField val httpClient: HttpClient, packed: Array<Any?>) : SuspendLambda((packed[1] as Value).i, packed[3] as Continuation<Any?>?),
	Function1<Any?, Any?> {
	
	@JvmField var first: Any? = null
	@JvmField var third: Any? = null
	@JvmField var second: Any? = null
	@JvmField var stage: Int = 0

	// The packed state is built once and supplies the arity and completion for the super constructor
	constructor(executor: ChannelEnvironment, httpClient: HttpClient, completion: Continuation<Any?>?) : this(executor, httpClient, `$ipp_n$B6c0147e7`(executor, httpClient, completion))
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(1806429870) }
		@JvmStatic private external fun `$ipp_n$B6c0147e7`(executor: ChannelEnvironment, httpClient: HttpClient, completion: Continuation<Any?>?): Array<Any?>
		@JvmStatic private external fun `$ipp_n$E6c0147e7`(instance: Any?, state: Any?)
	}

	/**
	 * Runs after the field defaults, so the native writes to first, second, third and stage are
	 * not reset.
	 */
	init { `$ipp_n$E6c0147e7`(this, packed) }

	/**
	 * With no arguments, create needs only the completion to build a fresh run of this lambda.
	 */
	external override fun create(p1: Continuation<*>): Continuation<Unit>

	external override fun invoke(p1: Any?): Any?

	public external override fun invokeSuspend(p1: Result<Any?>): Any?
}
