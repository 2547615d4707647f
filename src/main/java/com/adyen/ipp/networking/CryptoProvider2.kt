@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.networking

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Signing and encryption for the secure channel, implemented by CryptoService and handed to
 * NetworkClient. Each call that takes a completion follows the suspend convention.
 */
interface CryptoProvider2 {
	fun a(payload: SignaturePayload, completion: ContinuationImpl?): Any?
	fun b(input: CryptoInput, completion: ContinuationImpl?): Any?
	fun c(payload: SignaturePayload, completion: ContinuationImpl?): Any?
	fun a(input: ByteArray, password: CryptoInput, result: CryptoOutput): Any?
}
