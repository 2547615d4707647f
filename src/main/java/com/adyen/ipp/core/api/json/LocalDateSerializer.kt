/*
 * Writes a LocalDate as ISO year-month-day text and parses the same form back. Both directions use
 * one shared formatter, so output can always be read back.
 */
package com.adyen.ipp.core.api.json

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class LocalDateSerializer : KSerializer<LocalDate> {

    /**
     * ISO_LOCAL_DATE has no time or zone part, so LocalDate.parse throws DateTimeParseException
     * for text that carries one or is malformed.
     */
    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDate = LocalDate.parse(decoder.decodeString(), formatter)

    override fun serialize(
        encoder: Encoder,
        value: LocalDate
    ) = encoder.encodeString(value.format(formatter))
}
