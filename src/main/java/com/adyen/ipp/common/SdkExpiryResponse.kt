@file:OptIn(ExperimentalSerializationApi::class)

package com.adyen.ipp.common

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Reply of the SDK expiry call (v1/diagnosis/sdkExpiry): the details of each SDK version. Also
 * read and written by SdkExpiryResponseDtoSerializer.
 */
@Serializable
class SdkExpiryResponse(
    @JvmField val sdkVersionDetails: List<SdkVersionDetailsDto>,
) {
    /**
     * The serializer's constructor: bit 0 of seenMask tells whether sdkVersionDetails was read.
     */
    constructor(seenMask: Int, sdkVersionDetails: List<SdkVersionDetailsDto>?) : this(
        if (seenMask and 1 == 0 || sdkVersionDetails == null) {
            throw MissingFieldException(
                "sdkVersionDetails",
                "com.adyen.ipp.configuration.data.remote.model.SdkExpiryResponseDto",
            )
        } else {
            sdkVersionDetails
        }
    )

    companion object {
        /**
         * Element serializers, by element index.
         */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { ListSerializer(SdkVersionDetailsDto.serializer()) },
        )
    }
}
