/*
 * Suspension frame for a timeout-bounded call on AuthenticationFlow; it keeps attempt and retry
 * counters, a token, an index, the last error and the input between resumptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class AuthenticationFlowTimeoutContinuation(@JvmField val flow: AuthenticationFlow, completion: ContinuationImpl?) : ContinuationImpl(completion) {
	
	@JvmField var state: Int = 0
	@JvmField var attempt: Int = 0
	@JvmField var count = 0
	@JvmField var token: String? = null
	@JvmField var index = 0
	@JvmField var error: Any? = null
	@JvmField var retries = 0
	/**
	 * A Ref.LongRef, so every holder of this reference sees one shared mutable long rather than
	 * its own copy.
	 */
	@JvmField var timeout: Ref.LongRef? = null
	@JvmField var input: Any? = null
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(18695867) } }
	public external override fun invokeSuspend(result: Result<Any?>): Any?
}
