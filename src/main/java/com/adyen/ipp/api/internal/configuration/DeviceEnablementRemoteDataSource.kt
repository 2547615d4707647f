package com.adyen.ipp.api.internal.configuration

import com.adyen.ipp.api.internal.payment.data.api.model.enablement.EnablementTokenRequestData
import com.adyen.ipp.api.internal.payment.data.api.model.enablement.EnablementTokenResponse
import com.adyen.ipp.networking.api.model.ApiError
import com.github.michaelbull.result.Result

/**
 * A remote data source that enables the device through enablement token.
 */
internal fun interface DeviceEnablementRemoteDataSource {

    /**
     * Executes device enablement using enablement token.
     */
    suspend fun enable(enablementTokenRequestData: EnablementTokenRequestData): Result<EnablementTokenResponse, ApiError>
}
