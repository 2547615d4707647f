package com.adyen.ipp.networking

/**
 * Refreshes the secure-channel session (SessionRefresherContinuation); its calls are native.
 */
interface SessionRefresher
