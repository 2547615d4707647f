package com.adyen.ipp.networking

/**
 * A payload and the signature over it, checked by SignatureVerificationRepository.
 */
class SignedPayload(val payload: String, val signature: String)
