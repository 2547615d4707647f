package com.adyen.ipp.networking

/**
 * Fetches with retries (FetchContinuation, RetryFetchContinuation); its calls are native.
 */
interface FetchHandler
