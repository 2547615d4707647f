package com.adyen.ipp.core.api.sensitivedata

/**
 * Interface for parts that store sensitive data in memory and are able to clear it.
 *
 * @see SensitiveDataHolderRegistry
 * @see DefaultSensitiveDataHolderRegistry
 */
interface SensitiveDataHolder {
    /**
     * Cleanup runs this on the IO dispatcher and collects any thrown error.
     */
    suspend fun clearData()
}
