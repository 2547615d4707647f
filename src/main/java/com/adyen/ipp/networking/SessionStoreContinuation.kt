/*
 * Suspension frame for a SessionStore call that keeps a resume label with one input and one output
 * value between native invokeSuspend steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SessionStoreContinuation(@JvmField val sessionStore: SessionStore, completion: ContinuationImpl?) : ContinuationImpl(completion) {
	
	@JvmField var state: Int = 0
	@JvmField var input: Any? = null
	@JvmField var output: Any? = null
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(-1813789682) } }
	public external override fun invokeSuspend(result: Result<Any?>): Any?
}
