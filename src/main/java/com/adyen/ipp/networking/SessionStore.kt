package com.adyen.ipp.networking

/**
 * Keeps the secure-channel session for NetworkClient (SessionStoreContinuation); its calls are native.
 */
interface SessionStore
