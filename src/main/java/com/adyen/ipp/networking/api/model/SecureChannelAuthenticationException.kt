/*
 * Wraps an AuthenticationError, using its cause as the exception's cause when present, otherwise
 * the error itself.
 */
package com.adyen.ipp.networking.api.model

class SecureChannelAuthenticationException(
    val authenticationError: AuthenticationError
) : Exception(authenticationError.cause ?: authenticationError)
