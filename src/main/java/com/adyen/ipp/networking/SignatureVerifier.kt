/*
 * Implements SignatureVerifierApi over a verification repository, a key provider, a retry policy,
 * a combined-key loader, an interactor and a logger, with verification itself done in native code.
 * It has two suspending entry points, one taking a string and one taking a SignatureRequest.
 * Construction packs all six inputs natively, then applies that packed state to this instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.crypto.signature.verify.SignatureVerificationRepository
import ipp_n.Loader
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SignatureVerifier(
	repository: SignatureVerificationRepository, keyProvider: AuthenticationRemote, validator: RetryPolicy, certificates: LoadCombinedKeyContinuation, configuration: AuthenticationInteractor, logger: Logger
) : SignatureVerifierApi {

	/**
	 * Each field throws UninitializedPropertyAccessException if it is read before the
	 * constructor's native steps have finished.
	 */
	lateinit var repository: SignatureVerificationRepository
	lateinit var keyProvider: AuthenticationRemote
	lateinit var validator: RetryPolicy
	lateinit var certificates: LoadCombinedKeyContinuation
	lateinit var configuration: AuthenticationInteractor
	lateinit var logger: Logger
	
	companion object {
		@JvmStatic private external fun `$ipp_n$B2fa0ec88`(repository: SignatureVerificationRepository, keyProvider: AuthenticationRemote, validator: RetryPolicy, certificates: LoadCombinedKeyContinuation, configuration: AuthenticationInteractor, logger: Logger): Array<Any?>
		@JvmStatic private external fun `$ipp_n$E2fa0ec88`(instance: Any?, state: Any?)
		
		init { System.loadLibrary("ipp_n"); Loader.l(-1084156811) }
	}

	// The native code fills the fields from the packed state
	init { val state = `$ipp_n$B2fa0ec88`(repository, keyProvider, validator, certificates, configuration, logger)
		`$ipp_n$E2fa0ec88`(this, state)
	}
	external fun a(input: String, completion: ContinuationImpl?): Any?
	external fun a(request: SignatureRequest, completion: ContinuationImpl?): Any?
}
