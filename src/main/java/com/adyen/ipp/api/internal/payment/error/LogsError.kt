/*
 * Wraps a networking ApiError or an AuthenticationError in a sealed Exception and maps each case
 * to an ErrorCondition for display. Caught I/O exceptions become UnreachableHost; every other case
 * becomes UnavailableService carrying a message.
 */
package com.adyen.ipp.api.internal.payment.error

import com.adyen.ipp.core.R
import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.networking.api.model.ApiError
import com.adyen.ipp.networking.api.model.AuthenticationError

/**
 * The text is also passed as the Exception message, so both return the same fixed string for each
 * subtype.
 */
sealed class LogsError(val text: String) : Exception(text) {

    data class LogsApiError(val apiError: ApiError) : LogsError("Api issue")

    /**
     * toErrorCondition never reads authError; only the fixed "Missing Authentication" text reaches
     * the ErrorCondition.
     */
    data class LogsAuthenticationError(val authError: AuthenticationError) : LogsError("Missing Authentication")

    companion object {
        fun toErrorCondition(error: LogsError): ErrorCondition {
            // This when has no else branch, so adding a LogsError subtype or an ApiError subtype
            // breaks compilation until it is mapped here.
            return when (error) {
                is LogsApiError -> {
                    // SecureChannelAuthenticationError gets a localized resource string, while the
                    // other UnavailableService cases carry the ApiError's own description.
                    when (error.apiError) {
                        is ApiError.CaughtIOException -> ErrorCondition.UnreachableHost
                        is ApiError.UnableToGenerateSignatureError,
                        is ApiError.AttestationError,
                        is ApiError.GeneralError,
                        is ApiError.InvalidResponseError,
                        ApiError.SerializationError,
                        ApiError.SecureChannelError,
                        is ApiError.HeaderValueError,
                        is ApiError.HttpError,
                        -> ErrorCondition.UnavailableService(
                            UiString.Value(error.apiError.description),
                        )
                        is ApiError.SecureChannelAuthenticationError -> ErrorCondition.UnavailableService(
                            UiString.Resource(R.string.ippm_error_configuration_missing_authentication)
                        )
                    }
                }
                is LogsAuthenticationError -> ErrorCondition.UnavailableService(
                    UiString.Value(error.text),
                )
            }
        }
    }
}
