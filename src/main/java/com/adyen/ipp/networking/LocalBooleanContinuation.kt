/*
 * Resumes a getBoolean read on LocalDataSource, wraps a finished value in an Ok result and passes
 * the suspension marker through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.adyen.ipp.networking

import com.adyen.ipp.networking.api.data.local.datasource.LocalDataSource
import com.adyen.ipp.networking.api.data.local.datasource.getBoolean
import com.github.michaelbull.result.Ok
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LocalBooleanContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
	
	@JvmField var state = 0
	@JvmField var input: Any? = null
	@JvmField var first: Any? = null
	@JvmField var second: Any? = null
	
	public override fun invokeSuspend(result: Result<Any?>): Any? {
		// Keeps the raw inner value of the Result without unwrapping it, so a failure is stored as
		// its wrapper rather than thrown here.
		this.input = result.value
		// Setting the top bit flags a re-entry so the called function reuses this frame; for
		// example, a label of 1 becomes -2147483647.
		this.state = state or Int.MIN_VALUE
		// Resumes getBoolean with this continuation
		val getBooleanCall = LocalDataSource::getBoolean as Function3<Any?, Any?, Continuation<Any?>, Any?>
		val invokeSuspend = getBooleanCall(null, null, this)
		// Returning the marker unwrapped lets the caller suspend too; wrapping it in Ok would make
		// the suspension look like a finished value.
		if(invokeSuspend === COROUTINE_SUSPENDED) {
			return invokeSuspend
		}
		return Ok(invokeSuspend)
	}
}
