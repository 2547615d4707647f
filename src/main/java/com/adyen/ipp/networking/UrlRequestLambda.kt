/*
 * Suspending lambda of one argument (Function2, whose last parameter is the continuation) that
 * captures a url string and a scheme string, keeps one result across suspensions and runs its body
 * in native code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import ipp_n.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * The arity comes from packed[1] and the completion from packed[3]; both captured strings are
 * non-null, so a null passed from Java fails at the public constructor before the native helper
 * runs.
 */
class UrlRequestLambda private constructor(@JvmField val url: String, @JvmField val scheme: String, packed: Array<Any?>) : SuspendLambda((packed[1] as Value).i, packed[3] as Continuation<Any?>?),
	Function2<Any?, Any?, Any?> {
	
	@JvmField var result: Any? = null

	// The packed state is built once and supplies the arity and completion for the super constructor
	constructor(url: String, scheme: String, completion: Continuation<Any?>?) : this(url, scheme, `$ipp_n$B698c0310`(url, scheme, completion))
	
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(544359951) }
		@JvmStatic private external fun `$ipp_n$B698c0310`(url: String, scheme: String, completion: Continuation<Any?>?): Array<Any?>
		@JvmStatic private external fun `$ipp_n$E698c0310`(instance: Any?, state: Any?)
	}

	init { `$ipp_n$E698c0310`(this, packed) }

	/**
	 * Takes the argument and a completion and builds a new run of this lambda, leaving this
	 * instance unchanged.
	 */
	external override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit>

	external override fun invoke(p1: Any?, p2: Any?): Any?

	public external override fun invokeSuspend(p1: Result<Any?>): Any?
}
