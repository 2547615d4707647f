/*
 * Suspension frame for a send call on ChannelEnvironment; besides label, input and output, it
 * keeps a RequestBodyHolder, a pending value and a counter so the work can resume part-way
 * through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HttpRequestExecutorSendContinuation(@JvmField val executor: ChannelEnvironment, completion: ContinuationImpl?) : ContinuationImpl(completion) {
	
	@JvmField var state: Int = 0
	@JvmField var writer: RequestBodyHolder? = null
	@JvmField var value: Any? = null
	@JvmField var count = 0
	@JvmField var input: Any? = null
	@JvmField var output: Any? = null
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(1095092474) } }
	public external override fun invokeSuspend(result: Result<Any?>): Any?
}
