package com.adyen.ipp.networking

/**
 * Request checked by SignatureVerifier; its users are native.
 */
class SignatureRequest
