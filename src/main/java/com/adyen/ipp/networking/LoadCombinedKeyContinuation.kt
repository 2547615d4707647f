package com.adyen.ipp.networking

/**
 * Loads the combined key whose certificates SignatureVerifier checks; its users are native.
 */
interface LoadCombinedKeyContinuation
