package com.adyen.ipp.api.internal.payment.usecase

import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.OnDeviceDisconnectedReason
import com.adyen.ipp.api.internal.payment.error.TransactionError
import com.adyen.ipp.api.internal.payment.model.TxDSLResult
import com.github.michaelbull.result.Result

/**
 * The reason is passed through as given; the outcome or failure arrives in the returned Result.
 */
internal fun interface DeviceDisconnectUseCase {

    /**
     * Performs a disconnect flow
     *
     * @param reason the reason for disconnecting the device connection
     */
    suspend operator fun invoke(reason: OnDeviceDisconnectedReason)
        : Result<TxDSLResult, TransactionError>
}
