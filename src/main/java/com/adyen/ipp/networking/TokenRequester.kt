package com.adyen.ipp.networking

/**
 * Requests a token (TokenRequesterContinuation); its calls are native.
 */
interface TokenRequester
