/*
 * Holds a state handler and two authentication use cases, and exposes one suspending call, a,
 * keyed by a timestamp. Setup takes two native steps inside the constructor, and all real work
 * runs in the native library that the companion object loads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import com.adyen.ipp.networking.api.authentication.AuthenticationStateHandler
import com.adyen.ipp.networking.api.authentication.domain.usecase.AuthenticationDataUseCase
import com.adyen.ipp.networking.api.authentication.domain.usecase.RequestAuthenticationUseCase
import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AuthenticationCoordinator2(stateHandler: AuthenticationStateHandler, dataUseCase: AuthenticationDataUseCase, requestUseCase: RequestAuthenticationUseCase) {

	/**
	 * Reading any of these lateinit fields before the constructor's native step has assigned them
	 * throws UninitializedPropertyAccessException.
	 */
	lateinit var stateHandler: AuthenticationStateHandler
	lateinit var dataUseCase: AuthenticationDataUseCase
	lateinit var requestUseCase: RequestAuthenticationUseCase
	
	companion object {
		@JvmStatic private external fun `$ipp_n$B938b8d12`(stateHandler: AuthenticationStateHandler, dataUseCase: AuthenticationDataUseCase, requestUseCase: RequestAuthenticationUseCase): Array<Any?>
		@JvmStatic private external fun `$ipp_n$E938b8d12`(instance: Any?, state: Any?)
		
		init { System.loadLibrary("ipp_n"); Loader.l(-1918150078) }
	}

	// The native code fills the fields from the packed state
	init { val state = `$ipp_n$B938b8d12`(stateHandler, dataUseCase, requestUseCase)
		`$ipp_n$E938b8d12`(this, state)
	}
	/**
	 * Returns the value directly, or the coroutine suspension marker while it waits, in which case
	 * completion is resumed later.
	 */
	external fun a(timestamp: Long, completion: ContinuationImpl?): Any?
}
