package com.adyen.ipp.api.internal.configuration.model

/**
 * The namespace of a configuration resource.
 */
internal enum class ConfigurationTagNamespace {
    COMMON,
    UNKNOWN,
}
