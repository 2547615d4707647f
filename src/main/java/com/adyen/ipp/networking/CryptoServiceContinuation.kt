/*
 * Suspension frame for a suspending CryptoService call; it carries a resume label plus one input
 * and one output slot between native invokeSuspend steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CryptoServiceContinuation(@JvmField val crypto: CryptoService, completion: ContinuationImpl?) : ContinuationImpl(completion) {
	
	@JvmField var state: Int = 0
	@JvmField var input: Any? = null
	@JvmField var output: Any? = null
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(302547392) } }
	public external override fun invokeSuspend(result: Result<Any?>): Any?
}
