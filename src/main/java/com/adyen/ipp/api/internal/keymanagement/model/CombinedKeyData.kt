/*
 * Holds key material as byte arrays and strings. It overrides equality so that two instances whose
 * arrays have the same contents compare equal and hash alike, which the generated data class
 * members would not do for arrays.
 */
package com.adyen.ipp.api.internal.keymanagement.model

internal data class CombinedKeyData(
    val tmk: ByteArray,
    val data: String,
    val dataKsn: ByteArray,
    val pin: String,
    val pinKsn: ByteArray
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CombinedKeyData

        if (!tmk.contentEquals(other.tmk)) return false
        if (data != other.data) return false
        if (!dataKsn.contentEquals(other.dataKsn)) return false
        if (pin != other.pin) return false
        if (!pinKsn.contentEquals(other.pinKsn)) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field's hash is folded in with the multiplier 31, in the same field order that
        // equals compares them.
        var result = tmk.contentHashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + dataKsn.contentHashCode()
        result = 31 * result + pin.hashCode()
        result = 31 * result + pinKsn.contentHashCode()
        return result
    }
}
