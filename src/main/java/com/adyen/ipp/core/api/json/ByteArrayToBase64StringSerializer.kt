/*
 * Serializes a byte array as one string value in Base64 form, and reads it back the same way.
 * Writing encodes the bytes with the project's Base64 extension and turns the result into a plain
 * String. Reading wraps the decoded string as Base64 and decodes it back to bytes.
 */
package com.adyen.ipp.core.api.json

import com.adyen.ipp.core.api.ext.asBase64
import com.adyen.ipp.core.api.ext.asString
import com.adyen.ipp.core.api.ext.decodeToByteArray
import com.adyen.ipp.core.api.ext.encodeToBase64
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class ByteArrayToBase64StringSerializer : KSerializer<ByteArray> {
    /**
     * Declared as a STRING primitive, so formats expect a single text value and not a list of
     * numbers.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ByteArrayToBase64StringSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ByteArray {
        val data = decoder.decodeString()
        val base64String = data.asBase64()
        return base64String.decodeToByteArray()
    }

    override fun serialize(encoder: Encoder, value: ByteArray) {
        val base64 = value.encodeToBase64()
        val string = base64.asString()
        encoder.encodeString(string)
    }
}
