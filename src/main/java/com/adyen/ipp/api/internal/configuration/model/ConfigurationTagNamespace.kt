package com.adyen.ipp.api.internal.configuration.model

/**
 * The namespace of a configuration resource.
 */
enum class ConfigurationTagNamespace {
    COMMON,
    UNKNOWN,
}
