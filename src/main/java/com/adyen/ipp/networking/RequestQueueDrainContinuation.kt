/*
 * Suspension frame for a SecureChannelStore call that works under a kotlinx Mutex; it keeps the
 * lock, a pending value and the current SessionRecord so the work can resume after each
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class RequestQueueDrainContinuation(@JvmField val queue: SecureChannelStore, completion: ContinuationImpl?) : ContinuationImpl(completion) {
	
	@JvmField var state: Int = 0
	@JvmField var lock: Mutex? = null
	@JvmField var value: Any? = null
	@JvmField var message: SessionRecord? = null
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(-1330323911) } }
	public external override fun invokeSuspend(result: Result<Any?>): Any?
}
