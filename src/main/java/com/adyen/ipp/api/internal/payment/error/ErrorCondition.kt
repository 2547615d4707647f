package com.adyen.ipp.api.internal.payment.error

import com.adyen.ipp.api.internal.configuration.ConfigurationError
import com.adyen.ipp.api.internal.configuration.ConfigurationError.ConfigurationApiError
import com.adyen.ipp.api.internal.configuration.ConfigurationError.ConfigurationAuthenticationError
import com.adyen.ipp.api.internal.configuration.ConfigurationError.ConfigurationMissingAIDError
import com.adyen.ipp.api.internal.configuration.ConfigurationError.ConfigurationMissingDeviceInfoError
import com.adyen.ipp.api.internal.configuration.ConfigurationError.ConfigurationNotFoundError
import com.adyen.ipp.api.internal.configuration.ConfigurationError.ConfigurationSerializationError
import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError
import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError.KeyLoadingApiError
import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError.KeyLoadingAuthenticationError
import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError.KeyStorageError
import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError.KeyStorageNoDataError
import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError.NativeLibraryError
import com.adyen.ipp.api.internal.payment.error.TransactionError.AuthError
import com.adyen.ipp.api.internal.payment.error.TransactionError.DeviceNotSafe
import com.adyen.ipp.api.internal.payment.error.TransactionError.InvalidAttestationToken
import com.adyen.ipp.api.internal.payment.error.TransactionError.InvalidStateError
import com.adyen.ipp.api.internal.payment.error.TransactionError.LocalCancellationError
import com.adyen.ipp.api.internal.payment.error.TransactionError.MissingConfigError
import com.adyen.ipp.api.internal.payment.error.TransactionError.MissingDeviceInfoError
import com.adyen.ipp.api.internal.payment.error.TransactionError.NotPresentStateError
import com.adyen.ipp.api.internal.payment.error.TransactionError.SecurityBlock
import com.adyen.ipp.api.internal.payment.error.TransactionError.TransactionAlreadyStarted
import com.adyen.ipp.api.internal.payment.error.TransactionError.TransactionApiError
import com.adyen.ipp.api.internal.payment.error.TransactionError.TransactionCardDataError
import com.adyen.ipp.api.internal.payment.error.TransactionError.TransactionIgnoreError
import com.adyen.ipp.api.internal.payment.error.TransactionError.TransactionKeyLoadingError
import com.adyen.ipp.api.internal.payment.error.TransactionError.TransactionLimitReached
import com.adyen.ipp.api.internal.payment.error.TransactionError.TransactionNoMoreCallbacks
import com.adyen.ipp.api.internal.payment.error.TransactionError.TransactionStorageError
import com.adyen.ipp.api.internal.payment.error.TransactionError.UnwrapApiRequestError
import com.adyen.ipp.core.R
import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.maa.api.model.MonitoringError
import com.adyen.ipp.maa.api.model.MonitoringError.AttestationConfigurationLocalStorageError
import com.adyen.ipp.maa.api.model.MonitoringError.AttestationFailure
import com.adyen.ipp.maa.api.model.MonitoringError.AttestationLocalStorageError
import com.adyen.ipp.maa.api.model.MonitoringError.AttestationSerializationError
import com.adyen.ipp.maa.api.model.MonitoringError.AttestationStorageNoDataError
import com.adyen.ipp.maa.api.model.MonitoringError.AttestationTokenExpiredError
import com.adyen.ipp.maa.api.model.MonitoringError.DeviceDataCountLocalStorageError
import com.adyen.ipp.maa.api.model.MonitoringError.DeviceDataCountSerializationError
import com.adyen.ipp.maa.api.model.MonitoringError.DeviceDataCountStorageNoDataError
import com.adyen.ipp.maa.api.model.MonitoringError.InvalidAttestationTokenError
import com.adyen.ipp.maa.api.model.MonitoringError.MonitoringApiError
import com.adyen.ipp.maa.api.model.MonitoringError.MonotonicTimestampLocalStorageError
import com.adyen.ipp.maa.api.model.MonitoringError.TimestampPersistenceError
import com.adyen.ipp.networking.api.model.ApiError

/**
 * Maps configuration failures to UI conditions. Only an I/O failure becomes UnreachableHost. Every
 * other API error shows its own description, except secure channel authentication, which shows
 * this error's text. Missing device info maps to DeviceOut, and all remaining local failures
 * become UnavailableService. This when has no else branch, so a new ConfigurationError or ApiError
 * subtype will not compile until it is mapped here.
 */
internal fun ConfigurationError.toErrorCondition() = when (this) {
    is ConfigurationMissingDeviceInfoError -> ErrorCondition.DeviceOut(text)
    is ConfigurationApiError -> when (apiError) {
        is ApiError.CaughtIOException -> ErrorCondition.UnreachableHost
        is ApiError.HttpError,
        is ApiError.AttestationError,
        is ApiError.UnableToGenerateSignatureError,
        is ApiError.GeneralError,
        is ApiError.InvalidResponseError,
        is ApiError.SerializationError,
        is ApiError.HeaderValueError,
        ApiError.SecureChannelError,
        -> ErrorCondition.UnavailableService(UiString.Value(apiError.description))
        is ApiError.SecureChannelAuthenticationError -> ErrorCondition.UnavailableService(text)
    }
    is ConfigurationNotFoundError,
    is ConfigurationSerializationError,
    is ConfigurationMissingAIDError,
    is ConfigurationAuthenticationError,
    -> ErrorCondition.UnavailableService(text)
}

/**
 * Follows the same split as configuration errors with two differences. Secure channel
 * authentication failures show the fixed missing-authentication resource instead of the error's
 * own text. Local key storage, authentication and native library failures wrap their text as a
 * plain value. Attestation API errors count as UnavailableService here, not DeviceNotSafe.
 */
internal fun KeyLoadingError.toErrorCondition() = when (this) {
    is KeyLoadingApiError -> when (apiError) {
        is ApiError.CaughtIOException -> ErrorCondition.UnreachableHost
        is ApiError.HttpError,
        is ApiError.AttestationError,
        is ApiError.UnableToGenerateSignatureError,
        is ApiError.GeneralError,
        is ApiError.InvalidResponseError,
        ApiError.SerializationError,
        is ApiError.HeaderValueError,
        ApiError.SecureChannelError,
        -> ErrorCondition.UnavailableService(UiString.Value(apiError.description))
        is ApiError.SecureChannelAuthenticationError -> ErrorCondition.UnavailableService(
            UiString.Resource(R.string.ippm_error_condition_missing_authentication)
        )
    }
    is KeyStorageError,
    is KeyStorageNoDataError,
    is KeyLoadingAuthenticationError,
    is NativeLibraryError,
    -> ErrorCondition.UnavailableService(UiString.Value(text))
}

/**
 * Convert a [TransactionError] to an [ErrorCondition].
 *
 * @return The error condition.
 */
internal fun TransactionError.toErrorCondition() = when (this) {
    is TransactionApiError -> when (apiError) {
        is ApiError.CaughtIOException -> ErrorCondition.UnreachableHost
        is ApiError.HttpError -> if (apiError.code == 422 && apiError.errorBody?.errorCode == "1029_634") {
            // Only an HTTP 422 whose error body carries errorCode 1029_634 is reported as an
            // invalid card, and no API description is shown.
            ErrorCondition.InvalidCard
        } else {
            // Any other status, or a 422 with a different or missing error body, shows the API
            // description.
            ErrorCondition.UnavailableService(UiString.Value(apiError.description))
        }
        is ApiError.UnableToGenerateSignatureError,
        is ApiError.GeneralError,
        is ApiError.InvalidResponseError,
        ApiError.SerializationError,
        is ApiError.HeaderValueError,
        ApiError.SecureChannelError,
        -> ErrorCondition.UnavailableService(UiString.Value(apiError.description))
        is ApiError.AttestationError -> ErrorCondition.DeviceNotSafe(UiString.Value(apiError.description))
        is ApiError.SecureChannelAuthenticationError -> ErrorCondition.UnavailableService(
            UiString.Resource(R.string.ippm_error_condition_missing_authentication)
        )
    }
    is MissingDeviceInfoError -> ErrorCondition.DeviceOut(text)

    is NotPresentStateError,
    is MissingConfigError,
    is UnwrapApiRequestError,
    is AuthError,
    is TransactionKeyLoadingError,
    is TransactionCardDataError,
    is TransactionIgnoreError,
    is TransactionAlreadyStarted,
    is TransactionNoMoreCallbacks,
    is TransactionStorageError,
    -> ErrorCondition.UnavailableService(text)

    is TransactionLimitReached -> ErrorCondition.TransactionLimitReached
    is LocalCancellationError -> ErrorCondition.Cancel
    is DeviceNotSafe -> ErrorCondition.DeviceNotSafe(details)
    is InvalidAttestationToken -> ErrorCondition.DeviceNotSafe(text)
    is SecurityBlock -> ErrorCondition.SecurityBlock(transactionTrace, transactionBlockingThreats)
    is InvalidStateError -> ErrorCondition.UnavailableService(text)
}

/**
 * Every local attestation, device data count and timestamp failure becomes a Refusal carrying the
 * error message. API errors split as in the transaction mapping: I/O becomes UnreachableHost,
 * attestation becomes DeviceNotSafe, and secure channel authentication shows the
 * missing-authentication resource. All other API errors show their description. This when is
 * exhaustive, so each new MonitoringError subtype needs a branch.
 */
fun MonitoringError.toErrorCondition() = when (this) {
    is AttestationTokenExpiredError,
    is AttestationLocalStorageError,
    is AttestationSerializationError,
    is AttestationStorageNoDataError,
    is InvalidAttestationTokenError,
    is DeviceDataCountLocalStorageError,
    is DeviceDataCountStorageNoDataError,
    is DeviceDataCountSerializationError,
    is AttestationFailure,
    is MonotonicTimestampLocalStorageError,
    is TimestampPersistenceError,
    is AttestationConfigurationLocalStorageError,
    -> ErrorCondition.Refusal(message)

    is MonitoringApiError -> when (apiError) {
        is ApiError.CaughtIOException -> ErrorCondition.UnreachableHost
        is ApiError.HttpError,
        is ApiError.UnableToGenerateSignatureError,
        is ApiError.GeneralError,
        is ApiError.InvalidResponseError,
        ApiError.SerializationError,
        is ApiError.HeaderValueError,
        ApiError.SecureChannelError,
        -> ErrorCondition.UnavailableService(UiString.Value(apiError.description))
        is ApiError.AttestationError -> ErrorCondition.DeviceNotSafe(UiString.Value(apiError.description))
        is ApiError.SecureChannelAuthenticationError -> ErrorCondition.UnavailableService(
            UiString.Resource(R.string.ippm_error_condition_missing_authentication)
        )
    }
}
