/*
 * Models each way a payment transaction can fail as a case of a sealed interface, and gives each
 * case the UiString to show the user. Cases that wrap an upstream failure (API, authentication,
 * key loading, monitoring, engine event) keep it as a property, and most of them show a fixed
 * resource message. A few cases take their text from a value passed in instead. SecurityBlock adds
 * a factory that derives a trace from a transaction id.
 */
package com.adyen.ipp.api.internal.payment.error

import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError
import com.adyen.ipp.core.R
import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.core.api.engine.InvalidEventError
import com.adyen.ipp.maa.api.model.MonitoringError
import com.adyen.ipp.maa.api.model.ThreatModel
import com.adyen.ipp.networking.api.model.ApiError
import com.adyen.ipp.networking.api.model.AuthenticationError

internal sealed interface TransactionError {
    val text: UiString

    /**
     * Gives only the runtime class's simple name, so a data object logs as, for example,
     * "TransactionLimitReached", and a data class logs without its wrapped fields. orEmpty turns a
     * null simpleName, as for anonymous classes, into an empty string.
     */
    fun toLoggableErrorString(): String = this::class.simpleName.orEmpty()

    data object TransactionCardDataError : TransactionError {
        override val text: UiString.Resource = UiString.Resource(R.string.ippm_error_transaction_card_data_empty)
    }

    data class TransactionIgnoreError(val errDesc: String) : TransactionError {
        /**
         * The caller's description is shown word for word as a plain value rather than looked up
         * as a resource.
         */
        override val text: UiString = UiString.Value(errDesc)
    }

    data object TransactionAlreadyStarted : TransactionError {
        override val text: UiString.Resource = UiString.Resource(R.string.ippm_error_transaction_already_started)
    }

    data object TransactionStorageError : TransactionError {
        override val text: UiString.Resource = UiString.Resource(R.string.ippm_error_transaction_state_cannot_be_stored)
    }

    data object TransactionLimitReached : TransactionError {
        override val text: UiString.Resource = UiString.Resource(R.string.ippm_error_transaction_limit_reached)
    }

    data object TransactionNoMoreCallbacks : TransactionError {
        override val text: UiString.Resource = UiString.Resource(R.string.ippm_error_transaction_no_more_callbacks)
    }

    data class TransactionApiError(val apiError: ApiError) : TransactionError {
        override val text: UiString = UiString.Resource(R.string.ippm_error_transaction_api_issue)
    }

    data class InvalidStateError(val error: InvalidEventError) : TransactionError {
        /**
         * Fills the resource's arguments with the simple class names of the rejected event and of
         * the state it arrived in, so the message names both.
         */
        override val text: UiString = UiString.Resource(
            R.string.ippm_error_transaction_event_not_handled,
            error.event::class.simpleName.orEmpty(),
            error.state::class.simpleName.orEmpty(),
        )
    }

    data object UnwrapApiRequestError : TransactionError {
        override val text: UiString.Resource = UiString.Resource(R.string.ippm_error_transaction_response_unwrapping)
    }

    data class TransactionKeyLoadingError(val keyLoadingError: KeyLoadingError) : TransactionError {
        /**
         * Takes over the key loading error's own text, wrapped as a plain value.
         */
        override val text: UiString = UiString.Value(keyLoadingError.text)
    }

    data class InvalidAttestationToken(val monitoringError: MonitoringError) : TransactionError {
        /**
         * monitoringError is kept for callers to read, but the displayed text is always the shared
         * attestation message, whatever the error holds.
         */
        override val text: UiString = ErrorCondition.ATTESTATION_ERROR_UI_STRING
    }

    /**
     * Defaults to the same attestation message as InvalidAttestationToken; a caller can pass more
     * specific details instead.
     */
    data class DeviceNotSafe(val details: UiString = ErrorCondition.ATTESTATION_ERROR_UI_STRING) : TransactionError {
        override val text: UiString = details
    }

    data object MissingDeviceInfoError : TransactionError {
        override val text: UiString.Resource = UiString.Resource(R.string.ippm_error_transaction_missing_device_info)
    }

    data object MissingConfigError : TransactionError {
        override val text: UiString.Resource = UiString.Resource(R.string.ippm_error_transaction_configuration_issue)
    }

    data object LocalCancellationError : TransactionError {
        override val text: UiString.Resource = UiString.Resource(R.string.ippm_error_condition_transaction_canceled)
    }

    data object NotPresentStateError : TransactionError {
        override val text: UiString.Resource = UiString.Resource(R.string.ippm_error_transaction_no_transaction)
    }

    data class AuthError(val authError: AuthenticationError) : TransactionError {
        override val text: UiString = UiString.Resource(R.string.ippm_error_condition_missing_authentication)
    }

    data class SecurityBlock(
        val transactionTrace: String,
        val transactionBlockingThreats: Set<ThreatModel> = emptySet(),
    ) : TransactionError {
        /**
         * The message is fixed, so neither the trace nor the threats appear in it.
         */
        override val text: UiString.Resource = UiString.Resource(R.string.ippm_error_transaction_blocked_by_security)

        companion object {
            // A transaction id containing '-' carries the trace as its second segment.
            operator fun invoke(transactionId: String, transactionBlockingThreats: Set<ThreatModel> = emptySet()): SecurityBlock {
                return if (transactionId.contains("-")) {
                    // Only the second segment is used. For example, "abc-123-x" gives "123" and
                    // "-42" gives "42". For "abc-" the second segment is empty, so the whole id
                    // "abc-" is kept as the trace.
                    val parsedId = transactionId.split("-")[1].takeIf { it.isNotEmpty() } ?: transactionId
                    SecurityBlock(transactionTrace = parsedId, transactionBlockingThreats = transactionBlockingThreats)
                } else {
                    // An id with no '-' is used whole as the trace.
                    SecurityBlock(transactionTrace = transactionId, transactionBlockingThreats = transactionBlockingThreats)
                }
            }
        }
    }
}
