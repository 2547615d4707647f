@file:OptIn(ExperimentalSerializationApi::class)

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.model.ConfigurationResourceTagItemModel
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Both fields have no default, so decoding fails when either is missing.
 */
@Serializable
internal data class ConfigurationResourcesResponseDto(
    @JvmField val version: Int,
    @JvmField val resources: List<ConfigurationResourceTagItemModel>
) {
    /**
     * The constructor of ConfigurationResourcesResponseDtoSerializer: bit i of seenMask tells
     * whether element i was read; both are required.
     */
    constructor(seenMask: Int, version: Int, resources: List<ConfigurationResourceTagItemModel>?) : this(
        if (seenMask and 1 == 0) throw MissingFieldException("version", SERIAL_NAME) else version,
        resources?.takeIf { seenMask and 2 != 0 } ?: throw MissingFieldException("resources", SERIAL_NAME),
    )

    companion object {
        private const val SERIAL_NAME = "com.adyen.ipp.configuration.data.remote.model.ConfigurationResourcesResponseDto"

        /**
         * Element serializers, by element index (null where the serializer names a built-in one).
         */
        @JvmField
        val cachedSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy { ListSerializer(ConfigurationResourceTagItemModel.serializer()) },
        )
    }
}
