/*
 * Reports an error condition as a progress error whose message is the condition's UI text,
 * rendered to a string through the resource manager.
 */
package com.adyen.ipp.api.internal.logging

import com.adyen.ipp.api.internal.payment.error.ErrorCondition
import com.adyen.ipp.core.api.android.resource.ResourceManager
import com.adyen.ipp.core.api.android.ui.toLogString
import com.adyen.ipp.core.logging.api.Logger

/**
 * Conditions matching CardLeftInside or InvalidCard produce no log entry.
 */
internal fun Logger.log(
    errorCondition: ErrorCondition,
    resourceManager: ResourceManager
) = when (errorCondition) {
    is ErrorCondition.CardLeftInside,
    ErrorCondition.InvalidCard -> Unit
    else -> log(
        ProgressLog.Error(
            "title=${errorCondition.getNetworkName()}, message=${
                errorCondition.asUiString().toLogString(resourceManager)
            }"
        )
    )
}
