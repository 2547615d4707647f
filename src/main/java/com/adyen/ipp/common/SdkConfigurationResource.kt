/*
 * Serializable SDK configuration in which only maintenanceInterval is required and every other
 * field has a default. The mask constructor rebuilds an instance from decoded values and uses each
 * argument only where its bit is set. nexoResponseDataFormat also falls back to LEGACY when it was
 * read but is null.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.model.NexoResponseDataFormat
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer

@Serializable
data class SdkConfigurationResource(
    @JvmField val disableCardReaderPin: Boolean = false,
    @JvmField val maintenanceInterval: Int,
    @JvmField val safMaxPendingCaptures: Int = 0,
    @JvmField val nexoResponseDataFormat: NexoResponseDataFormat = NexoResponseDataFormat.LEGACY,
    @JvmField val primaryLocale: String? = null,
    @JvmField val secondaryLocales: List<String>? = null
) {

    /**
     * The constructor of SdkConfigurationResourceSerializer: bit i of seenMask tells whether
     * element i was read; an element not read takes its default.
     */
    constructor(
        seenMask: Int,
        disableCardReaderPin: Boolean,
        maintenanceInterval: Int,
        safMaxPendingCaptures: Int,
        nexoResponseDataFormat: NexoResponseDataFormat?,
        primaryLocale: String?,
        secondaryLocales: List<String>?,
    ) : this(
        if (seenMask and 1 == 0) false else disableCardReaderPin,
        if (seenMask and 2 == 0) {
            // A clear bit value 2 means maintenanceInterval was absent, and since it has no
            // default this throws. For example, seenMask 2 gives (false, maintenanceInterval, 0,
            // LEGACY, null, null), while seenMask 61 (binary 111101) throws here.
            throw MissingFieldException(
                "maintenanceInterval",
                "com.adyen.ipp.configuration.data.remote.model.SdkConfigurationResource",
            )
        } else {
            maintenanceInterval
        },
        if (seenMask and 4 == 0) 0 else safMaxPendingCaptures,
        if (seenMask and 8 == 0 || nexoResponseDataFormat == null) NexoResponseDataFormat.LEGACY else nexoResponseDataFormat,
        if (seenMask and 16 == 0) null else primaryLocale,
        if (seenMask and 32 == 0) null else secondaryLocales,
    )

    /**
     * Entries line up with the six constructor fields, so index 3 serves nexoResponseDataFormat
     * and index 5 serves secondaryLocales. Each lazy builds its serializer only on first access.
     */
    companion object {
        /**
         * Element serializers, by element index (null where the serializer names a built-in one).
         */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            lazy { serializer<NexoResponseDataFormat>() },
            null,
            lazy { ListSerializer(String.serializer()) },
        )
    }
}
