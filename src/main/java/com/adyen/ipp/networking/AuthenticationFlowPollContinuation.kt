/*
 * Suspension frame for a polling call on AuthenticationFlow; it keeps a resume label plus the last
 * input and response so the native invokeSuspend can continue where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AuthenticationFlowPollContinuation(@JvmField val flow: AuthenticationFlow, completion: ContinuationImpl?) : ContinuationImpl(completion) {
	
	@JvmField var state: Int = 0
	@JvmField var input: Any? = null
	@JvmField var response: Any? = null
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(-12756941) } }
	public external override fun invokeSuspend(result: Result<Any?>): Any?
}
