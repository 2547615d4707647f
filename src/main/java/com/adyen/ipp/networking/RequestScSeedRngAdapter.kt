/*
 * Encodes and decodes RequestScSeedRng for Wire. encodedSize and both encode methods skip empty
 * seeds as proto3 defaults. decode fills the seeds from tags 1 and 2 and keeps every other tag as
 * an unknown field, and redact clears only the unknown fields.
 */
package com.adyen.ipp.networking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

/**
 * Proto3 adapter of RequestScSeedRng: hsm_seed is field 1 and previous_seed field 2 (bytes).
 * Empty fields are not written.
 */
class RequestScSeedRngAdapter(
    fieldEncoding: FieldEncoding,
    kc: KClass<RequestScSeedRng>,
    syntax: Syntax,
) : ProtoAdapter<RequestScSeedRng>(
    fieldEncoding,
    kc,
    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.sc.SecureChannelCryptoRequest.RequestScSeedRng",
    syntax,
    null,
    "sc_message.proto",
) {
    override fun encodedSize(value: RequestScSeedRng): Int {
        var size = value.unknownFields.size
        // Must agree with encode. An empty seed adds nothing, while a 32-byte hsm_seed adds 1 tag
        // byte, 1 length byte and 32 data bytes, 34 in all.
        if (value.hsm_seed != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.hsm_seed)
        if (value.previous_seed != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.previous_seed)
        return size
    }

    override fun encode(writer: ProtoWriter, value: RequestScSeedRng) {
        if (value.hsm_seed != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.hsm_seed)
        if (value.previous_seed != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.previous_seed)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * The reverse writer builds output back to front, so writing unknown fields, then field 2,
     * then field 1 gives the same byte order as the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: RequestScSeedRng) {
        writer.writeBytes(value.unknownFields)
        if (value.previous_seed != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.previous_seed)
        if (value.hsm_seed != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.hsm_seed)
    }

    override fun decode(reader: ProtoReader): RequestScSeedRng {
        // Absent fields stay empty, matching proto3 defaults, and a repeated tag is overwritten by
        // the last value read.
        var hsmSeed: ByteString = ByteString.EMPTY
        var previousSeed: ByteString = ByteString.EMPTY
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> hsmSeed = ProtoAdapter.BYTES.decode(reader)
                2 -> previousSeed = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return RequestScSeedRng(hsmSeed, previousSeed, unknownFields)
    }

    /**
     * Both seeds are kept as they are, so a redacted copy still holds them; only the unknown
     * fields are cleared.
     */
    override fun redact(value: RequestScSeedRng): RequestScSeedRng =
        RequestScSeedRng(value.hsm_seed, value.previous_seed, ByteString.EMPTY)
}
