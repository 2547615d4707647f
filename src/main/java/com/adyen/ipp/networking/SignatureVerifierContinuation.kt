@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension frame for SignatureVerifier's suspending work; it keeps a request, data, a signature,
 * the last error, an index with a count, and a retry counter, so indexed, retried work can resume
 * in place.
 */
class SignatureVerifierContinuation(@JvmField val verifier: SignatureVerifier, completion: ContinuationImpl?) : ContinuationImpl(completion) {
	
	@JvmField var state: Int = 0
	@JvmField var result: Any? = null
	@JvmField var error: Any? = null
	@JvmField var request: Any? = null
	@JvmField var index = 0
	@JvmField var count = 0
	@JvmField var data: Any? = null
	@JvmField var retries = 0
	@JvmField var signature: Any? = null
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(-1001450338) } }
	public external override fun invokeSuspend(result: Result<Any?>): Any?
}
