package com.adyen.ipp.common

import com.adyen.ipp.core.api.json.ByteArrayToBase64StringSerializer
import kotlinx.serialization.Serializable

/**
 * The three byte-array fields travel as Base64 strings in JSON, while data and pin stay plain
 * strings.
 */
@Serializable
data class CombinedKeyLoadingResponseDto(
    @Serializable(with = ByteArrayToBase64StringSerializer::class)
    val tmk: ByteArray,
    val data: String,
    @Serializable(with = ByteArrayToBase64StringSerializer::class)
    val dataKsn: ByteArray,
    val pin: String,
    @Serializable(with = ByteArrayToBase64StringSerializer::class)
    val pinKsn: ByteArray
) {

    companion object {
    }

    /**
     * Arrays need content comparison, because generated equality compares array references.
     * Without it, two decodes of the same JSON would differ.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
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
     * Hashes the same five fields that equals compares, so equal objects share a hash. 31 is the
     * usual multiplier.
     */
    public override fun hashCode(): Int {
        var result = tmk.contentHashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + dataKsn.contentHashCode()
        result = 31 * result + pin.hashCode()
        result = 31 * result + pinKsn.contentHashCode()
        return result
    }

    public override fun toString(): String {
        return "CombinedKeyLoadingResponseDto(tmk=" + tmk.contentToString() + ", data=" + data + ", dataKsn=" + dataKsn.contentToString() + ", pin=" + pin + ", pinKsn=" + pinKsn.contentToString() + ")"
    }
}
