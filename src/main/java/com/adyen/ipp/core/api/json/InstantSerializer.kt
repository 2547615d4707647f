/*
 * Maps an Instant to and from a whole count of seconds since the Unix epoch, stored as a LONG
 * primitive.
 */
package com.adyen.ipp.core.api.json

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("InstantSerializer", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): Instant {
        val data = decoder.decodeLong()
        return Instant.ofEpochSecond(data)
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        // Only epochSecond is written, so sub-second precision is lost: an Instant 10.75 s after
        // the epoch is read back as exactly 10 s.
        encoder.encodeLong(value.epochSecond)
    }
}
