/*
 * Suspension frame for a retry call on AuthenticationFlow with the same label, input and response
 * layout as the poll frame, set up under its own Loader constant.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AuthenticationFlowRetryContinuation(@JvmField val flow: AuthenticationFlow, completion: ContinuationImpl?) : ContinuationImpl(completion) {
	
	@JvmField var state: Int = 0
	@JvmField var input: Any? = null
	@JvmField var response: Any? = null
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(1628365300) } }
	public external override fun invokeSuspend(result: Result<Any?>): Any?
}
