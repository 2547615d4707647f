/*
 * Suspension frame for a TokenRequester call that keeps a label, a result, a name string, and one
 * input and one output value, with a plain Continuation completion from the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TokenRequesterContinuation(@JvmField val provider: TokenRequester, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
	
	@JvmField var state: Int = 0
	@JvmField var result: Any? = null
	@JvmField var name: String? = null
	@JvmField var input: Any? = null
	@JvmField var output: Any? = null
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(-252172752) } }
	public external override fun invokeSuspend(result: Result<Any?>): Any?
}
