package com.adyen.ipp.networking.api.model

import com.adyen.ipp.networking.ErrorResponse

/**
 * A failed API call; [description] is the text shown for it.
 */
sealed class ApiError(val description: String) {

    /** The server answered with a non-success status; [errorBody] is its parsed error, if any. */
    class HttpError(val code: Int, message: String, val errorBody: ErrorResponse?) :
        ApiError("$message ($code)")

    class CaughtIOException(val exception: Throwable) : ApiError(exception.message ?: "I/O error")

    class AttestationError(description: String) : ApiError(description)

    class UnableToGenerateSignatureError(description: String) : ApiError(description)

    class GeneralError(description: String) : ApiError(description)

    class InvalidResponseError(description: String) : ApiError(description)

    class HeaderValueError(description: String) : ApiError(description)

    class SecureChannelAuthenticationError(val authenticationError: AuthenticationError) :
        ApiError(authenticationError.message ?: "Secure channel authentication failed")

    data object SerializationError : ApiError("Serialization error")

    data object SecureChannelError : ApiError("Secure channel error")
}
