/*
 * Suspension frame for a call on AuthenticationValidator that carries only a resume label and a
 * result slot; its completion is a plain Continuation rather than a ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.adyen.ipp.networking

import ipp_n.Loader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RequestLauncherContinuation(@JvmField val launcher: AuthenticationValidator, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
	
	@JvmField var state: Int = 0
	@JvmField var result: Any? = null
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(-1696274493) } }
	public external override fun invokeSuspend(result: Result<Any?>): Any?
}
