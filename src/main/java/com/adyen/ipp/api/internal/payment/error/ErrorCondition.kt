/*
 * Converts configuration, key-loading, transaction and monitoring errors into one sealed
 * ErrorCondition hierarchy. Each condition then supplies a UI string, a network name and a nexo
 * additional-response text. The four toErrorCondition mappers share a pattern:
 * ApiError.CaughtIOException becomes UnreachableHost, most other API errors become
 * UnavailableService carrying the error description, and non-API errors pick a condition by their
 * own type. Every mapper is a when expression with no else branch, so adding a subtype to any of
 * the mapped error types fails compilation until a branch is added.
 */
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
import com.adyen.ipp.maa.api.model.ThreatModel
import com.adyen.ipp.networking.api.model.ApiError

/**
 * Missing device info becomes DeviceOut with the error's own text. For
 * SecureChannelAuthenticationError this mapper also uses the configuration error's text rather
 * than the API description, unlike the key-loading and monitoring mappers, which use a fixed
 * missing-authentication resource. AttestationError is reported as UnavailableService here, not as
 * DeviceNotSafe.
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
 * Non-API key-loading errors wrap their text in UiString.Value, whereas the configuration and
 * transaction mappers pass text straight through. As in the configuration mapping,
 * AttestationError becomes UnavailableService.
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
            // Only an HTTP 422 whose body carries error code 1029_634 counts as an invalid card. A
            // null errorBody, a 422 with another code, or a status such as 500 takes the else
            // branch.
            ErrorCondition.InvalidCard
        } else {
            // The description is wrapped as a literal UiString.Value, so it is shown as-is and is
            // also what getAdditionalResponseForNexo returns for this condition.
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
 * Unlike the other mappers this one is not internal. Every non-API monitoring error becomes a
 * Refusal carrying the error message as additionalResponse, so the nexo response holds that
 * message instead of the offline-declined default whenever it is non-null. API errors follow the
 * transaction mapping, where AttestationError becomes DeviceNotSafe.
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

/**
 * Because the interface is sealed, the when in getNetworkName can list every subtype without an
 * else, and a new subtype must be added there to compile.
 */
sealed interface ErrorCondition {
    /**
     * Uses the subtype's class name, so NoSCRPConnected logs as "NoSCRPConnected", while
     * getNetworkName reports "NoSCRPConnectedError". The orEmpty only matters for a class without
     * a simple name, and none of the subtypes here lacks one.
     */
    fun toLoggableErrorString(): String = this::class.simpleName.orEmpty()
    fun asUiString(): UiString
    /**
     * Refusal with a null additionalResponse yields "refusalReason=offline declined", and NotFound
     * with a null one yields an empty string. For the remaining subtypes the raw text is used only
     * when asUiString returns a UiString.Value. For example,
     * UnavailableService(UiString.Value("timeout")) gives "timeout", while a Resource-backed
     * condition such as UnreachableHost gives "".
     */
    fun getAdditionalResponseForNexo(): String {
        return when (this) {
            is Refusal -> additionalResponse ?: "refusalReason=offline declined"
            is NotFound -> additionalResponse.orEmpty()
            Cancel -> "108 Shopper cancelled tx"
            else -> (asUiString() as? UiString.Value)?.value.orEmpty()
        }
    }

    /**
     * Several subtypes share one name: Refusal, InsertSwipeCardRequired, TooManyTaps and
     * ContactlessUnavailable all report "Refusal".
     */
    fun getNetworkName(): String {
        return when (this) {
            is Busy -> "Busy"
            Cancel -> "Cancel"
            is DeviceOut -> "DeviceOut"
            is Refusal, InsertSwipeCardRequired, TooManyTaps, ContactlessUnavailable -> "Refusal"
            is DeviceNotSafe -> "DeviceNotSafe"
            is SecurityBlock -> "SecurityBlock"
            is UnavailableService -> "UnavailableService"
            is NotFound -> "NotFound"
            UnreachableHost -> "UnreachableHost"
            CardLeftInside -> "CardLeftInside"
            is InvalidCard -> "InvalidCard"
            EnablementTokenError -> "EnablementTokenError"
            // The reported name differs from the type name that toLoggableErrorString returns.
            NoSCRPConnected -> "NoSCRPConnectedError"
            DeviceMutualAuthError -> "DeviceMutualAuthError"
            PinEncryptionError -> "PinEncryptionError"
            TransactionLimitReached -> "TransactionLimitReached"
        }
    }

    /**
     * The given message is shown unchanged.
     */
    data class Busy(val message: UiString) : ErrorCondition {
        override fun asUiString(): UiString = message
    }

    /**
     * A single shared instance, which the when branches match by equality instead of a type check.
     */
    data object Cancel : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_error_condition_transaction_canceled)
        }
    }

    /**
     * Built by the configuration and transaction mappers for missing device info.
     */
    data class DeviceOut(val message: UiString) : ErrorCondition {
        override fun asUiString(): UiString = message
    }

    /**
     * The UI message is always the generic declined resource, whatever the fields hold.
     * additionalResponse feeds only the nexo response, and both fields default to null.
     */
    data class Refusal(
        val additionalResponse: String? = null,
        val threats: Set<ThreatModel>? = null
    ) : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_error_condition_transaction_declined)
        }
    }

    /**
     * Reported as "Refusal" on the network but shown with its own contactless-limit message.
     */
    data object InsertSwipeCardRequired : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_card_reader_payment_status_contactless_limit_reached)
        }
    }

    /**
     * Reported as "Refusal" on the network but shown with a too-many-taps message.
     */
    data object TooManyTaps : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_transaction_too_many_taps)
        }
    }

    /**
     * Reported as "Refusal" on the network and shown with the checkout declined message.
     */
    data object ContactlessUnavailable : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_checkoutpos_present_result_message_declined)
        }
    }

    /**
     * When no message is given, the companion's security-requirements resource is shown. The
     * mappers supply the API description, the error's details or the error's text.
     */
    data class DeviceNotSafe(val helpfulMessage: UiString = ATTESTATION_ERROR_UI_STRING) : ErrorCondition {
        override fun asUiString(): UiString = helpfulMessage
    }

    /**
     * The UI message is fixed. The trace and the set of blocking threats are copied from the
     * transaction error's transactionTrace and transactionBlockingThreats.
     */
    data class SecurityBlock(
        val transactionTrace: String,
        val blockingThreats: Set<ThreatModel>
    ) : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_error_transaction_blocked_by_security)
        }

        /**
         * Each constant's value is the same text as its name.
         */
        companion object {
            const val ANDROID_DEBUG_BRIDGE_APPS_NOT_VERIFIED = "ANDROID_DEBUG_BRIDGE_APPS_NOT_VERIFIED"
            const val ANDROID_NOT_UPDATED = "ANDROID_NOT_UPDATED"
            const val CAMERA_IN_USE = "CAMERA_IN_USE"
            const val DEVELOPER_OPTIONS_ON = "DEVELOPER_OPTIONS_ON"
            const val PASSCODE_NOT_ENABLED = "PASSCODE_NOT_ENABLED"
            const val SECURITY_PATCH_LEVEL_OUTDATED = "SECURITY_PATCH_LEVEL_OUTDATED"
            const val UNSECURED_WIFI_NETWORK = "UNSECURED_WIFI_NETWORK"
            const val USB_DEBUGGING_ON = "USB_DEBUGGING_ON"
            const val WIFI_DEBUGGING_ON = "WIFI_DEBUGGING_ON"
        }
    }

    /**
     * asUiString prefers additionalResponse and falls back to resultScreenMessage. For example,
     * UnavailableService() shows the internal-error resource, while
     * UnavailableService(UiString.Value("x")) shows "x".
     */
    data class UnavailableService(
        val additionalResponse: UiString? = null,
        val resultScreenMessage: UiString = INTERNAL_ERROR_UI_STRING
    ) : ErrorCondition {
        override fun asUiString(): UiString = additionalResponse ?: resultScreenMessage
    }

    /**
     * The UI always shows the internal-error resource. additionalResponse is used only for the
     * nexo response, where null becomes an empty string.
     */
    data class NotFound(val additionalResponse: String? = null) : ErrorCondition {
        override fun asUiString(): UiString = INTERNAL_ERROR_UI_STRING
    }

    /**
     * All four mappers produce this condition for ApiError.CaughtIOException.
     */
    data object UnreachableHost : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_error_condition_transaction_failed_retry_connection)
        }
    }

    data object CardLeftInside : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_error_condition_card_was_left_in_reader)
        }
    }

    /**
     * Only the transaction mapper produces this, for an HTTP 422 with error code 1029_634.
     */
    data object InvalidCard : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_card_reader_payment_status_card_not_supported)
        }
    }

    /**
     * Shares the declined resource with Refusal and is told apart only by its network name.
     */
    data object EnablementTokenError : ErrorCondition {
        override fun asUiString(): UiString = UiString.Resource(R.string.ippm_error_condition_transaction_declined)
    }

    /**
     * Its network name carries an extra "Error" suffix that its type name lacks.
     */
    data object NoSCRPConnected : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_error_condition_transaction_declined_reconnect_reader)
        }
    }

    /**
     * Shares the declined resource with Refusal and is told apart only by its network name.
     */
    data object DeviceMutualAuthError : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_error_condition_transaction_declined)
        }
    }

    /**
     * Shares the declined resource with Refusal and is told apart only by its network name.
     */
    data object PinEncryptionError : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_error_condition_transaction_declined)
        }
    }

    /**
     * Produced by the transaction mapper from TransactionError.TransactionLimitReached.
     */
    data object TransactionLimitReached : ErrorCondition {
        override fun asUiString(): UiString = UiString.Resource(R.string.ippm_error_transaction_limit_reached)
    }

    companion object {
        /**
         * Used as the default message for UnavailableService and as the fixed message for
         * NotFound.
         */
        internal val INTERNAL_ERROR_UI_STRING: UiString = UiString.Resource(R.string.ippm_error_condition_internal_error)
        /**
         * Used as the default message for DeviceNotSafe. Unlike the internal-error string, it is
         * not marked internal.
         */
        val ATTESTATION_ERROR_UI_STRING: UiString = UiString.Resource(R.string.ippm_error_condition_security_requirements)
    }
}
