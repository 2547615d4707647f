package com.adyen.ipp.api.internal.configuration.model

import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present when decoding; the last six may be absent and then take
 * their declared defaults.
 */
@Serializable
internal data class ConfigurationSnapshot(
    val version: Int,
    val maintenanceInterval: Int,
    val scheduledMaintenance: Long,
    val resources: List<ConfigurationResourceTagItemModel>,
    val paymentInterfaces: List<ConfigurationPaymentInterfaceItemModel>,
    val safMaxPendingCaptures: Int = 0,
    val sdkVersion: String? = null,
    val disableCardReaderPin: Boolean = false,
    val nexoResponseDataFormat: NexoResponseDataFormat = NexoResponseDataFormat.LEGACY,
    val primaryLocaleCode: String? = null,
    val secondaryLocaleCodes: List<String>? = null,
)
