package com.adyen.ipp.networking

/**
 * Store of the authentication data that CancelContinuation and CloseContinuation suspend on; its calls are native.
 */
interface AuthenticationDataStore
