/*
 * Holds a request body made of device attestation bytes, their MACs and key serial numbers, a
 * nonce, a timestamp, and the device's model, versions, tamper flag and identifier. When
 * kotlinx.serialization writes it, ByteArrayToBase64StringSerializer turns each ByteArray field
 * into a Base64 string, and strings and the boolean go out as they are. A data class would compare
 * and hash ByteArray fields by reference, so equals and hashCode are written by hand. Any new
 * constructor field must be added to both, or equal requests could hash differently.
 */
package com.adyen.ipp.api.internal.payment.data.api.model.enablement

import com.adyen.ipp.core.api.json.ByteArrayToBase64StringSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EnablementTokenRequestData constructor(
    @Serializable(with = ByteArrayToBase64StringSerializer::class)
    val attestationData: ByteArray,
    @Serializable(with = ByteArrayToBase64StringSerializer::class)
    val attestationDataMAC: ByteArray,
    @Serializable(with = ByteArrayToBase64StringSerializer::class)
    val attestationDataMACksn: ByteArray,
    @Serializable(with = ByteArrayToBase64StringSerializer::class)
    val enablementMACksn: ByteArray,
    val firmwareVersion: String,
    val hardwareVersion: String,
    val isTampered: Boolean,
    val modelName: String,
    @Serializable(with = ByteArrayToBase64StringSerializer::class)
    val nonce: ByteArray,
    @Serializable(with = ByteArrayToBase64StringSerializer::class)
    val timestamp: ByteArray,
    val uniqueDeviceIdentifier: String,
) {
    // Byte arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other, or one of another runtime class, fails here, so the cast below cannot
        // throw.
        if (javaClass != other?.javaClass) return false

        other as EnablementTokenRequestData

        // Fields are checked in constructor order, and the first mismatch returns false.
        if (!attestationData.contentEquals(other.attestationData)) return false
        if (!attestationDataMAC.contentEquals(other.attestationDataMAC)) return false
        if (!attestationDataMACksn.contentEquals(other.attestationDataMACksn)) return false
        if (!enablementMACksn.contentEquals(other.enablementMACksn)) return false
        if (firmwareVersion != other.firmwareVersion) return false
        if (hardwareVersion != other.hardwareVersion) return false
        if (isTampered != other.isTampered) return false
        if (modelName != other.modelName) return false
        if (!nonce.contentEquals(other.nonce)) return false
        if (!timestamp.contentEquals(other.timestamp)) return false
        if (uniqueDeviceIdentifier != other.uniqueDeviceIdentifier) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds in each field's hash with a multiply-by-31 step, in constructor order, using
        // contentHashCode for arrays so that requests equal under equals get the same hash.
        var result = attestationData.contentHashCode()
        result = 31 * result + attestationDataMAC.contentHashCode()
        result = 31 * result + attestationDataMACksn.contentHashCode()
        result = 31 * result + enablementMACksn.contentHashCode()
        result = 31 * result + firmwareVersion.hashCode()
        result = 31 * result + hardwareVersion.hashCode()
        result = 31 * result + isTampered.hashCode()
        result = 31 * result + modelName.hashCode()
        result = 31 * result + nonce.contentHashCode()
        result = 31 * result + timestamp.contentHashCode()
        result = 31 * result + uniqueDeviceIdentifier.hashCode()
        return result
    }
}
