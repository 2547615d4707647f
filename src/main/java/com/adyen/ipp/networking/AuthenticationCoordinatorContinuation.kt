/*
 * Stores the locals of a suspending call on AuthenticationCoordinator2 between resumptions, and
 * the native invokeSuspend reads and writes these public fields on each step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AuthenticationCoordinatorContinuation(@JvmField val coordinator: AuthenticationCoordinator2, completion: ContinuationImpl?) : ContinuationImpl(completion) {
	
	/**
	 * Resume label that is kept across suspensions.
	 */
	@JvmField var state: Int = 0
	@JvmField var attempt: Int = 0
	@JvmField var timestamp: Long = 0L
	@JvmField var error: Any? = null
	@JvmField var retries = 0
	@JvmField var output: Any? = null
	@JvmField var input: Any? = null
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(-1450207868) } }
	public external override fun invokeSuspend(result: Result<Any?>): Any?
}
