package com.adyen.ipp.networking

/**
 * Keeps the token (TokenStoreContinuation); its calls are native.
 */
interface TokenStore
