/*
 * Holds rsaPubKey and rsaKeySignature byte arrays that serialize as Base64 strings, and compares,
 * hashes and prints them by content. The secondary constructor checks a bitmask as well as the
 * values. seenMask 3 with both arrays builds the object. seenMask 1 throws MissingFieldException
 * for rsaKeySignature under SERIAL_NAME, even when that array is non-null.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package com.adyen.ipp.common

import com.adyen.ipp.core.api.json.ByteArrayToBase64StringSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable
class KeyLoadingRequest(
    @Serializable(with = ByteArrayToBase64StringSerializer::class)
    @JvmField val rsaPubKey: ByteArray,
    @Serializable(with = ByteArrayToBase64StringSerializer::class)
    @JvmField val rsaKeySignature: ByteArray
) {
    /**
     * The constructor of KeyLoadingRequestDtoSerializer: bit i of seenMask tells whether element i
     * was read; both are required.
     */
    constructor(seenMask: Int, rsaPubKey: ByteArray?, rsaKeySignature: ByteArray?) : this(
        rsaPubKey?.takeIf { seenMask and 1 != 0 } ?: throw MissingFieldException("rsaPubKey", SERIAL_NAME),
        rsaKeySignature?.takeIf { seenMask and 2 != 0 } ?: throw MissingFieldException("rsaKeySignature", SERIAL_NAME),
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so an instance of a subclass never equals a
        // KeyLoadingRequest.
        if (javaClass != other?.javaClass) return false
        other as KeyLoadingRequest
        // ByteArray equals compares identity, so contentEquals is used to compare the bytes.
        if (!rsaPubKey.contentEquals(other.rsaPubKey)) return false
        if (!rsaKeySignature.contentEquals(other.rsaKeySignature)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = rsaPubKey.contentHashCode()
        // Combines the two content hashes the way a data class would, so equal objects always get
        // equal hashes.
        result = 31 * result + rsaKeySignature.contentHashCode()
        return result
    }

    /**
     * contentToString prints each byte as a signed decimal, for example [1, -2].
     */
    override fun toString(): String =
        "KeyLoadingRequestDto(rsaPubKey=${rsaPubKey.contentToString()}, rsaKeySignature=${rsaKeySignature.contentToString()})"

    companion object {
        private const val SERIAL_NAME = "com.adyen.ipp.keymanagement.data.model.KeyLoadingRequestDto"

        /**
         * Element serializers, by element index.
         */
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { ByteArrayToBase64StringSerializer() },
            lazy { ByteArrayToBase64StringSerializer() },
        )
    }
}
