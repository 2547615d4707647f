/*
 * Implements CryptoProvider2 with signing, key and certificate helpers that run in the native
 * library, and holds a logger, a coroutine dispatcher provider and a SecureRandom. The constructor
 * packs its two arguments natively, then hands that state to a second native call on this
 * instance. random has no constructor argument, so it stays unset unless that native step assigns
 * it. Methods that take a completion follow the suspending shape: they return either a value or
 * the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger
import ipp_n.Loader
import java.math.BigInteger
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.interfaces.ECPublicKey
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function1

class CryptoService(dispatcherProvider: CoroutineDispatcherProvider, logger: Logger) : CryptoProvider2 {
	
	lateinit var logger: Logger
	lateinit var dispatcherProvider: CoroutineDispatcherProvider
	lateinit var random: SecureRandom
		
	companion object { init { System.loadLibrary("ipp_n"); Loader.l(-591796989) }
		@JvmStatic external fun a(crypto: CryptoService, signaturePayload: SignaturePayload, privateKey: ByteArray): Any?
		@JvmStatic external fun a(cert: Certificate): CharSequence
		@JvmStatic external fun a(input: BigInteger): ByteArray
		@JvmStatic private external fun `$ipp_n$B740ad4b7`(dispatcherProvider: CoroutineDispatcherProvider, logger: Logger): Array<Any?>
		/**
		 * The expected function type picks the Certificate overload of a from the three companion
		 * overloads and returns it as a plain function value.
		 */
		@JvmStatic private fun `$ipp_n$Ca1fbf839`(): (Certificate) -> CharSequence = ::a
		@JvmStatic private external fun `$ipp_n$E740ad4b7`(instance: Any?, state: Any?)
	}

	// The native code fills the fields from the packed state
	init { val state = `$ipp_n$B740ad4b7`(dispatcherProvider, logger)
		`$ipp_n$E740ad4b7`(this, state)
	}

	external fun a(key: ECPublicKey): ApiResponse
	external fun a(digest: Digest, completion: ContinuationImpl?): Any?
	external fun a(payload: SignaturePayload): Any?
	external override fun c(payload: SignaturePayload, completion: ContinuationImpl?): Any?
	external fun a(payload: SignaturePayload, publicKey: ByteArray, completion: ContinuationImpl?): Any?
	override fun b(input: CryptoInput, completion: ContinuationImpl?): Any? {
		return c_3(input as SignaturePayload, completion)
	}
	external fun b(payload: SignaturePayload, completion: ContinuationImpl?): Any?
	external fun c_3(payload: SignaturePayload, completion: ContinuationImpl?): Any?
	external fun d(payload: SignaturePayload, completion: ContinuationImpl?): Any?
	external fun a(input: String): Any?
	external override fun a(input: ByteArray, password: CryptoInput, result: CryptoOutput): Any?
	external override fun a(payload: SignaturePayload, completion: ContinuationImpl?): Any?
}
