package com.adyen.ipp.maa.api

/**
 * Contract for persistent data management operations.
 * Provides methods to clear any persistent data stored by the application.
 */
interface PersistentDataManager {
    /**
     * Clears all persistent data stored by the application.
     * This method ensures that any sensitive data stored during previous engine runs
     * is properly wiped from the device.
     */
    fun clearData()
}
