/*
 * Continuation for KioskModeManagerImpl.setKioskModeEnabledFromParameters. On resume it stores the
 * result, sets the sign bit of state, and calls that method again with false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.adyen.ipp.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SetKioskModeContinuation(
	val owner: KioskModeManagerImpl,
	completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

	var state: Int = 0

	var result: Any? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		state = state or Int.MIN_VALUE
		@Suppress("UNCHECKED_CAST")
		return (owner::setKioskModeEnabledFromParameters as Function2<Any?, Continuation<Any?>, Any?>).invoke(false, this)
	}
}
