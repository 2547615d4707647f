/*
 * Suspension frame for a SessionRefresher call that holds the resume label and a result slot; its
 * completion is a plain Continuation, so a caller frame of any kind can be passed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SessionRefresherContinuation(@JvmField val refresher: SessionRefresher, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
	
	@JvmField var state: Int = 0
	@JvmField var result: Any? = null
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(-1769733605) } }
	public external override fun invokeSuspend(result: Result<Any?>): Any?
}
