package com.adyen.ipp.api.internal.payment.model

import com.adyen.ipp.maa.api.model.MonitoringError
import com.adyen.ipp.networking.api.model.ApiError

/**
 * Sealed error type wrapping either a networking ApiError or a MonitoringError, so a when over it
 * is exhaustive.
 */
sealed interface CheckoutPosError {
    class CheckoutApiError(
        val apiError: ApiError
    ) : CheckoutPosError

    class CheckoutMonitoringError(
        val monitoringError: MonitoringError
    ) : CheckoutPosError
}
