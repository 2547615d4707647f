/*
 * Holds a Nexo response under the SaleToPOIResponse JSON key; create turns Base64 text into a
 * string and parses it with the shared Nexo settings.
 */
package com.adyen.ipp.api.internal.payment.model

import com.adyen.ipp.core.api.ext.asBase64
import com.adyen.ipp.core.api.ext.decodeToString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

@Serializable
data class NexoResponseWrapper(
    @SerialName("SaleToPOIResponse")
    val nexoResponse: NexoResponse,
) {
    companion object {
        /** Decodes a Base64-encoded Nexo JSON response. */
        fun create(nexoResponse: String): NexoResponseWrapper {
            val decodedString = nexoResponse.asBase64().decodeToString()
            // Unknown keys are ignored, so extra response fields don't fail parsing.
            return NexoSerialization.json.decodeFromString<NexoResponseWrapper>(decodedString)
        }
    }
}
