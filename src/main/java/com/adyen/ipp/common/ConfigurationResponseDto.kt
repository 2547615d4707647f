@file:OptIn(ExperimentalSerializationApi::class)

package com.adyen.ipp.common

import com.adyen.ipp.api.internal.configuration.model.ConfigurationPaymentInterfaceItemModel
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Neither property has a default, so decoding fails when either key is missing.
 */
@Serializable
internal data class ConfigurationResponseDto(
    @JvmField val paymentInterfaces: List<ConfigurationPaymentInterfaceItemModel>,
    @JvmField val version: Int,
) {
    /**
     * The constructor of ConfigurationResponseDtoSerializer: bit i of seenMask tells whether
     * element i was read; both are required.
     */
    constructor(seenMask: Int, paymentInterfaces: List<ConfigurationPaymentInterfaceItemModel>?, version: Int) : this(
        paymentInterfaces?.takeIf { seenMask and 1 != 0 } ?: throw MissingFieldException("paymentInterfaces", SERIAL_NAME),
        if (seenMask and 2 == 0) throw MissingFieldException("version", SERIAL_NAME) else version,
    )

    companion object {
        private const val SERIAL_NAME = "com.adyen.ipp.configuration.data.remote.model.ConfigurationResponseDto"

        /**
         * Element serializers, by element index (null where the serializer names a built-in one).
         */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy { ListSerializer(ConfigurationPaymentInterfaceItemModel.serializer()) },
            null,
        )
    }
}
