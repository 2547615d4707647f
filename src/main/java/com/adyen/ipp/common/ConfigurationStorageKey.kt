package com.adyen.ipp.common

/**
 * The local data source key the configuration snapshot is stored under.
 */
internal object ConfigurationStorageKey {
    const val name: String = "configuration_snapshot"
}
