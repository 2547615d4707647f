package com.adyen.ipp.api.internal.configuration.model

/**
 * The kind of resource a configuration tag holds.
 */
enum class ConfigurationTagType {
    SDK,
    BIN_BLOCKLIST,
    UNKNOWN,
}
