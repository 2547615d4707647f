/*
 * Suspension frame for a SecureChannelStore call that holds a Mutex while handling a VWrapper
 * request and its ApiResponse under a string key; keeping the Mutex in the frame means the same
 * lock object is at hand after a resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class RequestQueueLockContinuation(@JvmField val queue: SecureChannelStore, completion: ContinuationImpl?) : ContinuationImpl(completion) {
	
	@JvmField var state: Int = 0
	@JvmField var response: ApiResponse? = null
	@JvmField var request: VWrapper? = null
	@JvmField var key: String? = null
	@JvmField var lock: Mutex? = null
	@JvmField var value: Any? = null
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(1834217749) } }
	public external override fun invokeSuspend(result: Result<Any?>): Any?
}
