package com.adyen.ipp.common

/**
 * Loads the payment keys that the current configuration calls for; ConfigurationKeyLoader is the
 * one the application container provides.
 */
interface KeyInitializer {
    suspend fun initializeKeys()
}
