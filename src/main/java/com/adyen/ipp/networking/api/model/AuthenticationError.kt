package com.adyen.ipp.networking.api.model

/**
 * Why the SDK holds no usable authentication. A Throwable, so a failure can carry it as its cause
 * (SecureChannelAuthenticationException).
 */
sealed class AuthenticationError(message: String, cause: Throwable? = null) : Exception(message, cause) {

    /** No mutual-auth certificate info is stored for the requested serial number. */
    class LocalCertificateInfoNotFound : AuthenticationError("No local certificate info found")

    /** The host app's authentication service could not be bound (bind failure or timeout). */
    class AuthServiceNotBound : AuthenticationError("Authentication service not bound")

    /** The host app's authentication service answered with a failure, or with data that can't be read. */
    class RequestFailed(cause: Throwable) : AuthenticationError("Authentication request failed", cause)
}
