package com.adyen.ipp.networking

/**
 * Holds the signing key (TokenContinuation); its calls are native.
 */
interface SignatureKeyManager
