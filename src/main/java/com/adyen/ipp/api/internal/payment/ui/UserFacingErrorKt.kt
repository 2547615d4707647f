/*
 * Maps an ErrorCondition to a UserFacingError. It picks a title resource per group of conditions
 * and a message per condition, then resolves both through the ResourceManager.
 */
package com.adyen.ipp.api.internal.payment.ui

import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.common.resolveThreatMessage
import com.adyen.ipp.core.R
import com.adyen.ipp.core.api.android.resource.ResourceManager
import com.adyen.ipp.core.api.android.ui.UiString
import com.adyen.ipp.core.api.android.ui.resolve

internal fun ErrorCondition.toUserFacingError(resourceManager: ResourceManager): UserFacingError {
    // This when is used as an expression and has no else branch. Adding a new ErrorCondition
    // subtype therefore stops compilation here until it is given a title.
    val errorTitle = when (this) {
        is ErrorCondition.Busy,
        is ErrorCondition.UnavailableService,
        is ErrorCondition.NotFound,
        is ErrorCondition.CardLeftInside,
        ErrorCondition.EnablementTokenError,
        ErrorCondition.DeviceMutualAuthError,
        ErrorCondition.NoSCRPConnected,
        ErrorCondition.PinEncryptionError,
        ErrorCondition.TransactionLimitReached -> {
            R.string.ippm_common_error_generic
        }

        is ErrorCondition.UnreachableHost -> {
            R.string.ippm_common_error_connection_none
        }

        is ErrorCondition.Cancel,
        is ErrorCondition.SecurityBlock,
        is ErrorCondition.DeviceNotSafe -> {
            R.string.ippm_common_error_canceled
        }

        is ErrorCondition.Refusal,
        is ErrorCondition.InvalidCard,
        is ErrorCondition.InsertSwipeCardRequired,
        is ErrorCondition.TooManyTaps,
        is ErrorCondition.ContactlessUnavailable -> {
            R.string.ippm_common_error_declined
        }

        is ErrorCondition.DeviceOut -> {
            R.string.ippm_common_error_connection_failed
        }
    }
    // Refusal uses its threat message when threats is non-null and a generic try-again text
    // otherwise. SecurityBlock uses its blocking threats, and DeviceOut gets a fixed resource.
    // Every other condition supplies its own text through asUiString.
    val errorMessage = when (this) {
        is ErrorCondition.Refusal ->
            UiString.Value(
                threats?.let { resolveThreatMessage(it, resourceManager) }
                    ?: resourceManager.resolveUiString(UiString.Resource(R.string.ippm_common_error_try_again))
            )

        is ErrorCondition.SecurityBlock ->
            UiString.Value(
                resolveThreatMessage(blockingThreats, resourceManager)
            )

        is ErrorCondition.DeviceOut -> {
            UiString.Resource(R.string.ippm_common_error_nyc1_proximity)
        }

        else -> asUiString()
    }
    // The title and message are both resolved here, so the returned error carries text rather than
    // resource references.
    return UserFacingError(
        title = resourceManager.resolveUiString(UiString.fromResource(errorTitle)),
        message = errorMessage.resolve(
            resourceManager = resourceManager
        )
    )
}
