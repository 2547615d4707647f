/*
 * Holds the bytes and numeric result code from a PIN screen, with equality and hashing based on
 * array content.
 */
package com.adyen.ipp.api.internal.pin

data class PinResult(
    val data: ByteArray,
    val resultCode: Int
) {

    // Compares the array by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PinResult

        if (!data.contentEquals(other.data)) return false
        return resultCode == other.resultCode
    }

    override fun hashCode(): Int {
        // Uses the content hash so that equal arrays give equal hashes, matching equals.
        return 31 * data.contentHashCode() + resultCode.hashCode()
    }
}
