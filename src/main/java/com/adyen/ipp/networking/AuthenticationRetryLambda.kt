/*
 * Suspending lambda of two arguments (Function3, whose third parameter is the continuation); its
 * body runs in native code, and payload and stage are kept across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import ipp_n.Value
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

/**
 * Index 0 of packed must be a Value whose i becomes the SuspendLambda arity, and index 2 the
 * completion; a wrong type throws ClassCastException before any field is set.
 */
class AuthenticationRetryLambda private constructor(packed: Array<Any?>) : SuspendLambda((packed[0] as Value).i, packed[2] as Continuation<Any?>?), Function3<Any?, Any?, Any?, Any?> {
	
	@JvmField var payload: Any? = null
	@JvmField var stage: Int = 0

	// The packed state is built once and supplies the arity and completion for the super constructor
	constructor(completion: Continuation<Any?>?) : this(`$ipp_n$Bc0c1c585`(completion))
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(-1490156232) }
		@JvmStatic private external fun `$ipp_n$Bc0c1c585`(completion: Continuation<Any?>?): Array<Any?>
		@JvmStatic private external fun `$ipp_n$Ec0c1c585`(instance: Any?, state: Any?)
	}

	/**
	 * Must stay below the property declarations: initializers run in textual order, so their null
	 * and 0 defaults would otherwise overwrite what the native call writes.
	 */
	init { `$ipp_n$Ec0c1c585`(this, packed) }

	external override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?

	public external override fun invokeSuspend(p1: Result<Any?>): Any?
}
