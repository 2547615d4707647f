/*
 * A serializable holder of three byte arrays (tmk, dataKsn, pinKsn), carried as Base64 text, and
 * two strings (data, pin). The mask constructor requires every field to arrive. equals, hashCode
 * and toString are written by hand so that the arrays compare, hash and print by content rather
 * than by reference.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package com.adyen.ipp.common

import com.adyen.ipp.core.api.json.ByteArrayToBase64StringSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable
data class CombinedKeyLoadingResponseDto(
    @Serializable(with = ByteArrayToBase64StringSerializer::class)
    @JvmField val tmk: ByteArray,
    @JvmField val data: String,
    @Serializable(with = ByteArrayToBase64StringSerializer::class)
    @JvmField val dataKsn: ByteArray,
    @JvmField val pin: String,
    @Serializable(with = ByteArrayToBase64StringSerializer::class)
    @JvmField val pinKsn: ByteArray
) {

    /**
     * The constructor of CombinedKeyLoadingResponseDtoSerializer: bit i of seenMask tells whether
     * element i was read; all five are required.
     */
    constructor(seenMask: Int, tmk: ByteArray?, data: String?, dataKsn: ByteArray?, pin: String?, pinKsn: ByteArray?) : this(
        tmk?.takeIf { seenMask and 1 != 0 } ?: throw MissingFieldException("tmk", SERIAL_NAME),
        data?.takeIf { seenMask and 2 != 0 } ?: throw MissingFieldException("data", SERIAL_NAME),
        dataKsn?.takeIf { seenMask and 4 != 0 } ?: throw MissingFieldException("dataKsn", SERIAL_NAME),
        pin?.takeIf { seenMask and 8 != 0 } ?: throw MissingFieldException("pin", SERIAL_NAME),
        pinKsn?.takeIf { seenMask and 16 != 0 } ?: throw MissingFieldException("pinKsn", SERIAL_NAME),
    )

    /**
     * The mask constructor checks arguments in the order tmk, data, dataKsn, pin, pinKsn and
     * throws for the first one whose bit is clear or whose value is null. For example, seenMask 29
     * (binary 11101) reports "data", and seenMask 31 with a null pin reports "pin".
     */
    companion object {
        // Serial name carried by each MissingFieldException the mask constructor throws.
        private const val SERIAL_NAME = "com.adyen.ipp.keymanagement.data.model.CombinedKeyLoadingResponseDto"

        /**
         * Element serializers, by element index (null where the serializer names a built-in one).
         */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy { ByteArrayToBase64StringSerializer() },
            null,
            lazy { ByteArrayToBase64StringSerializer() },
            null,
            lazy { ByteArrayToBase64StringSerializer() },
        )
    }

    /**
     * Two instances decoded from the same JSON are equal even though their arrays are distinct
     * objects, because contentEquals matches equal bytes at equal positions.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires an exact class match, so null or any other type returns false before the cast
        // below.
        if (javaClass != other?.javaClass) {
            return false
        }
        other as CombinedKeyLoadingResponseDto
        if (!tmk.contentEquals(other.tmk)) {
            return false
        }
        if (!data.contentEquals(other.data)) {
            return false
        }
        if (!pin.contentEquals(other.pin)) {
            return false
        }
        if (!pinKsn.contentEquals(other.pinKsn)) {
            return false
        }
        if (!dataKsn.contentEquals(other.dataKsn)) {
            return false
        }
        return true
    }

    /**
     * Folds the fields in declaration order with factor 31 and uses content hashes for the arrays,
     * so instances that are equal above get equal hashes. For example, tmk hash a and data hash b
     * give 31*a+b so far.
     */
    public override fun hashCode(): Int {
        var result = tmk.contentHashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + dataKsn.contentHashCode()
        result = 31 * result + pin.hashCode()
        result = 31 * result + pinKsn.contentHashCode()
        return result
    }

    /**
     * Arrays are rendered by contentToString, e.g. [1, 2], not by array identity.
     */
    public override fun toString(): String {
        return "CombinedKeyLoadingResponseDto(tmk=" + tmk.contentToString() + ", data=" + data + ", dataKsn=" + dataKsn.contentToString() + ", pin=" + pin + ", pinKsn=" + pinKsn.contentToString() + ")"
    }
}
