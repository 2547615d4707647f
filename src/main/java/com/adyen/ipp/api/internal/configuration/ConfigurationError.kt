package com.adyen.ipp.api.internal.configuration

import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.adyen.ipp.core.R
import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.networking.api.model.ApiError
import com.adyen.ipp.networking.api.model.AuthenticationError

/**
 * Any error that can happen while trying to fetch or generate the configuration
 */
internal sealed interface ConfigurationError {

    /**
     * String resource
     */
    val text: UiString

    /**
     * Returns the textual representation of the error used for logging purposes.
     * This is a direct class simple name as the error message can potentially contain user related
     * sensitive information.
     */
    fun toLoggableErrorString(): String = this::class.simpleName.orEmpty()

    // Auth
    data class ConfigurationAuthenticationError(val authError: AuthenticationError) : ConfigurationError {
        // The text ignores authError, so every authentication failure shows the same message.
        override val text: UiString = UiString.Resource(R.string.ippm_error_configuration_missing_authentication)
    }

    // Other

    /**
     * Resource was not found in the internal storage
     */
    data object ConfigurationNotFoundError : ConfigurationError {
        override val text: UiString = UiString.Resource(R.string.ippm_error_configuration_resource_not_found)
    }

    /**
     * Configuration from terminal provides candidate AIDs that are not suitable for payment processing.
     */
    data object ConfigurationMissingAIDError : ConfigurationError {
        override val text: UiString = UiString.Resource(R.string.ippm_error_configuration_candidate_aids_not_found)
    }

    /**
     * Configuration from terminal does not provide the necessary device information
     */
    data object ConfigurationMissingDeviceInfoError : ConfigurationError {
        override val text: UiString = UiString.Resource(R.string.ippm_error_transaction_missing_device_info)
    }

    /**
     * API occurred while loading the keys
     */
    data class ConfigurationApiError(val apiError: ApiError) : ConfigurationError {
        /**
         * The text ignores apiError, so every API failure shows the same message.
         */
        override val text: UiString = UiString.Resource(R.string.ippm_error_configuration_api_issue)
    }

    /**
     * Serialization exception happened while trying to create or restore the configuration
     */
    data object ConfigurationSerializationError : ConfigurationError {
        override val text: UiString = UiString.Resource(R.string.ippm_error_configuration_serialization_issue)
    }

    /**
     * Utility method to map the configuration errors to the transaction errors.
     */
    companion object {
        /**
         * This when covers the sealed interface exhaustively, so a new ConfigurationError fails
         * compilation until it gets a mapping.
         */
        fun ConfigurationError.toTransactionError(): TransactionError = when (this) {
            is ConfigurationApiError -> TransactionError.TransactionApiError(apiError)
            is ConfigurationAuthenticationError -> TransactionError.AuthError(authError)
            ConfigurationMissingDeviceInfoError -> TransactionError.MissingDeviceInfoError
            // These three errors all become MissingConfigError, so transaction handling cannot
            // tell them apart.
            ConfigurationNotFoundError,
            ConfigurationSerializationError,
            ConfigurationMissingAIDError,
            -> TransactionError.MissingConfigError
        }
    }
}
