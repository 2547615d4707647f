package com.adyen.ipp.networking

/**
 * Verifies signed responses, implemented by SignatureVerifier; its users are native.
 */
interface SignatureVerifierApi
