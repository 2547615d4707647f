/*
 * Broadcasts clear-data requests: requestDataClear emits Unit into a shared flow that listeners
 * collect through the read-only clearDataRequest.
 */
package com.adyen.ipp.networking.api.configuration

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class DefaultClearConfigurationAction : ClearConfigurationAction {

    /**
     * With no replay, only current collectors get a request; the one-slot DROP_OLDEST buffer keeps
     * emit from suspending.
     */
    private val mutableClearDataRequest =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    override val clearDataRequest: SharedFlow<Unit> = mutableClearDataRequest.asSharedFlow()

    override suspend fun requestDataClear() {
        mutableClearDataRequest.emit(Unit)
    }

}
