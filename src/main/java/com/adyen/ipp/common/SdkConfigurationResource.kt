package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.model.NexoResponseDataFormat
import kotlinx.serialization.Serializable

/**
 * Only maintenanceInterval lacks a default, so JSON without it fails to decode. Every other field
 * falls back when absent.
 */
@Serializable
data class SdkConfigurationResource(
    val disableCardReaderPin: Boolean = false,
    val maintenanceInterval: Int,
    val safMaxPendingCaptures: Int = 0,
    val nexoResponseDataFormat: NexoResponseDataFormat = NexoResponseDataFormat.LEGACY,
    val primaryLocale: String? = null,
    val secondaryLocales: List<String>? = null
) {

    companion object {
    }
}
