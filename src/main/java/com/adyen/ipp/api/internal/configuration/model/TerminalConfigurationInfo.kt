/*
 * Tells which device types, slot indices and transaction type a terminal configuration applies to.
 */
package com.adyen.ipp.api.internal.configuration.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In JSON the slot indices use the key "configurationIndices". No field has a default, so all
 * three must be present.
 */
@Serializable
data class TerminalConfigurationInfo(
    val supportedDevices: Set<DeviceType>,
    @SerialName("configurationIndices")
    val slotIndices: Set<Int>,
    val transactionType: ConfigurationTagType,
)
