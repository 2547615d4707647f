/*
 * Suspending lambda of one argument (Function2, whose second parameter is the continuation) that
 * captures a CryptoService and a SignaturePayload and runs its body natively.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import ipp_n.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Here the arity comes from packed[1] and the completion from packed[3], not from indices 0 and 2
 * as in the lambdas without captured constructor values.
 */
class CryptoSigningLambda private constructor(@JvmField val crypto: CryptoService, @JvmField val payload: SignaturePayload, packed: Array<Any?>) : SuspendLambda((packed[1] as Value).i, packed[3] as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

	// The packed state is built once and supplies the arity and completion for the super constructor
	constructor(crypto: CryptoService, payload: SignaturePayload, completion: Continuation<Any?>?) : this(crypto, payload, `$ipp_n$B9d10afdd`(crypto, payload, completion))
	
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(-287009589) }
		@JvmStatic private external fun `$ipp_n$B9d10afdd`(crypto: CryptoService, payload: SignaturePayload, completion: Continuation<Any?>?): Array<Any?>
		@JvmStatic private external fun `$ipp_n$E9d10afdd`(instance: Any?, state: Any?)
	}

	/**
	 * crypto and payload are assigned as constructor properties before this block runs, so the
	 * native call already sees them on the instance.
	 */
	init { `$ipp_n$E9d10afdd`(this, packed) }

	/**
	 * Builds a fresh instance for a new run with the given argument and completion, so one lambda
	 * object can be started more than once.
	 */
	external override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit>

	external override fun invoke(p1: Any?, p2: Any?): Any?

	public external override fun invokeSuspend(p1: Result<Any?>): Any?
}
