/*
 * Suspension frame for a submit call on AuthenticationFlow that keeps only a resume label and one
 * result slot across its suspension points.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AuthenticationFlowSubmitContinuation(@JvmField val flow: AuthenticationFlow, completion: ContinuationImpl?) : ContinuationImpl(completion) {
	
	@JvmField var state: Int = 0
	@JvmField var result: Any? = null
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(-1610318409) } }
	public external override fun invokeSuspend(result: Result<Any?>): Any?
}
