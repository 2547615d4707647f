package com.adyen.ipp.api.internal.payment.error

import com.adyen.ipp.core.R
import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.maa.api.model.ThreatModel

/**
 * getNetworkName depends only on the subtype, never on payload fields.
 */
sealed interface ErrorCondition {
    /**
     * Gives only the subtype name, e.g. "SecurityBlock", so payloads such as transactionTrace or
     * threats never reach the log. orEmpty covers classes that have no simple name.
     */
    fun toLoggableErrorString(): String = this::class.simpleName.orEmpty()
    fun asUiString(): UiString
    fun getAdditionalResponseForNexo(): String {
        // Only UiString.Value text is passed on here; a Resource message yields "" because no
        // string lookup happens. A Refusal without a reason falls back to the fixed
        // offline-declined text, and a NotFound without one gives "".
        return when (this) {
            is Refusal -> additionalResponse ?: "refusalReason=offline declined"
            is NotFound -> additionalResponse.orEmpty()
            Cancel -> "108 Shopper cancelled tx"
            else -> (asUiString() as? UiString.Value)?.value.orEmpty()
        }
    }

    fun getNetworkName(): String {
        // This when has no else branch, so a new subtype will not compile until it gets a name
        // here. Refusal, InsertSwipeCardRequired, TooManyTaps and ContactlessUnavailable all
        // report "Refusal".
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
            // The reported name has an "Error" suffix that the type name lacks, so it cannot be
            // derived from simpleName.
            NoSCRPConnected -> "NoSCRPConnectedError"
            DeviceMutualAuthError -> "DeviceMutualAuthError"
            PinEncryptionError -> "PinEncryptionError"
            TransactionLimitReached -> "TransactionLimitReached"
        }
    }

    data class Busy(val message: UiString) : ErrorCondition {
        override fun asUiString(): UiString = message
    }

    data object Cancel : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_error_condition_transaction_canceled)
        }
    }

    data class DeviceOut(val message: UiString) : ErrorCondition {
        override fun asUiString(): UiString = message
    }

    data class Refusal(
        val additionalResponse: String? = null,
        val threats: Set<ThreatModel>? = null
    ) : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_error_condition_transaction_declined)
        }
    }

    data object InsertSwipeCardRequired : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_card_reader_payment_status_contactless_limit_reached)
        }
    }

    data object TooManyTaps : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_transaction_too_many_taps)
        }
    }

    data object ContactlessUnavailable : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_checkoutpos_present_result_message_declined)
        }
    }

    data class DeviceNotSafe(val helpfulMessage: UiString = ATTESTATION_ERROR_UI_STRING) : ErrorCondition {
        override fun asUiString(): UiString = helpfulMessage
    }

    data class SecurityBlock(
        val transactionTrace: String,
        val blockingThreats: Set<ThreatModel>
    ) : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_error_transaction_blocked_by_security)
        }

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

    data class UnavailableService(
        val additionalResponse: UiString? = null,
        val resultScreenMessage: UiString = INTERNAL_ERROR_UI_STRING
    ) : ErrorCondition {
        /**
         * A specific additionalResponse takes precedence; resultScreenMessage is shown only when
         * it is null.
         */
        override fun asUiString(): UiString = additionalResponse ?: resultScreenMessage
    }

    data class NotFound(val additionalResponse: String? = null) : ErrorCondition {
        /**
         * additionalResponse feeds only the nexo response; the UI always shows the internal-error
         * text.
         */
        override fun asUiString(): UiString = INTERNAL_ERROR_UI_STRING
    }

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

    data object InvalidCard : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_card_reader_payment_status_card_not_supported)
        }
    }

    data object EnablementTokenError : ErrorCondition {
        override fun asUiString(): UiString = UiString.Resource(R.string.ippm_error_condition_transaction_declined)
    }

    data object NoSCRPConnected : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_error_condition_transaction_declined_reconnect_reader)
        }
    }

    /**
     * Shows the same declined text as EnablementTokenError and PinEncryptionError; only
     * getNetworkName tells these three apart.
     */
    data object DeviceMutualAuthError : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_error_condition_transaction_declined)
        }
    }

    data object PinEncryptionError : ErrorCondition {
        override fun asUiString(): UiString {
            return UiString.Resource(R.string.ippm_error_condition_transaction_declined)
        }
    }

    data object TransactionLimitReached : ErrorCondition {
        override fun asUiString(): UiString = UiString.Resource(R.string.ippm_error_transaction_limit_reached)
    }

    companion object {
        internal val INTERNAL_ERROR_UI_STRING: UiString = UiString.Resource(R.string.ippm_error_condition_internal_error)
        val ATTESTATION_ERROR_UI_STRING: UiString = UiString.Resource(R.string.ippm_error_condition_security_requirements)
    }
}
