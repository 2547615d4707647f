/*
 * Continuation for a DiagnosisAttestationProvider's provideAttribute call. It holds the resume
 * state, the last result and slots for an attribute key, value and data. On resume it restarts
 * provideAttribute with the params kept in attributeKey.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.diagnosis.DiagnosisAttributeProvider
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProvideAttributeContinuation(
	val owner: DiagnosisAttestationProvider,
	completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

	var attributeOwner: DiagnosisAttestationProvider? = null

	var state: Int = 0

	var pendingResult: Any? = null

	var attributeKey: Any? = null

	var attributeValue: Any? = null

	var attributeData: Any? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		pendingResult = result
		// The sign bit flags a resumption. The owner is re-entered with this continuation and the
		// params saved in attributeKey.
		state = state or Int.MIN_VALUE
		// Without DiagnosisParams in attributeKey it returns null, which completes the call with a
		// null result instead of restarting the owner.
		val params = attributeKey as? DiagnosisAttributeProvider.DiagnosisParams ?: return null
		return suspend { owner.provideAttribute(params) }.startCoroutineUninterceptedOrReturn(completion!!)
	}
}
