package com.adyen.ipp.networking.api.configuration

import kotlinx.coroutines.flow.SharedFlow

@Suppress("InvalidPackageDeclaration")
public interface ClearConfigurationAction {

    /**
     * Clear data notification flow for listening continuously changes
     *
     * BUFFER is 1, DROP_OLDEST
     */
    public val clearDataRequest: SharedFlow<Unit>

    /**
     * Emits once on clearDataRequest so that current collectors clear their configuration data.
     */
    public suspend fun requestDataClear()

}
