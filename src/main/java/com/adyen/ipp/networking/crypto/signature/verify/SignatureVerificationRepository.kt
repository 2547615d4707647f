/*
 * Contract that checks a SignedPayload against an encoded public key.
 */
package com.adyen.ipp.networking.crypto.signature.verify

import com.adyen.ipp.networking.SignedPayload

interface SignatureVerificationRepository {

    /**
     * On the JVM, this method is named a rather than verify.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("a")
    fun verify(publicKeyEncoded: String, payload: SignedPayload): Any?
}
