package com.adyen.ipp.api.internal.configuration.model

import kotlinx.serialization.Serializable

/**
 * The data class representing a configuration resource tag.
 */
@Serializable
data class ConfigurationResourceTagItemModel(
    val namespace: ConfigurationTagNamespace = ConfigurationTagNamespace.UNKNOWN,
    val type: ConfigurationTagType = ConfigurationTagType.UNKNOWN,
    val data: String,
    val signature: String? = null,
    val tag: String,
    val crc: String = "",
    val terminalConfigurationInfo: TerminalConfigurationInfo? = null,
)
