/*
 * Reads and writes RequestScSign in protobuf wire format: field 1 is the payload bytes and field 2
 * is keyId as uint32. Both encoders and encodedSize skip a field that holds its proto3 default, so
 * size and output agree. Decode starts from those defaults, so an absent field comes back as its
 * default. Unrecognised tags are kept and written back after the known fields.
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

class RequestScSignAdapter(
    fieldEncoding: FieldEncoding,
    kc: KClass<RequestScSign>,
    syntax: Syntax,
) : ProtoAdapter<RequestScSign>(
    fieldEncoding,
    kc,
    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.sc.SecureChannelCryptoRequest.RequestScSign",
    syntax,
    null,
    "sc_message.proto",
) {
    /**
     * Example: a 3-byte payload, keyId 5 and no unknown fields take 2+3 bytes for field 1 and 1+1
     * for field 2, 7 in all; a negative keyId, read as uint32, takes a 5-byte varint.
     */
    public override fun encodedSize(value: RequestScSign): Int {
        var size = value.unknownFields.size
        if (value.payload != ByteString.EMPTY) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.payload)
        }
        if (value.keyId != 0) {
            return ProtoAdapter.UINT32.encodedSizeWithTag(2, value.keyId) + size
        }
        return size
    }

    public override fun encode(writer: ProtoWriter, value: RequestScSign) {
        if (value.payload != ByteString.EMPTY) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
        }
        if (value.keyId != 0) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.keyId)
        }
        writer.writeBytes(value.unknownFields)
    }

    /**
     * ReverseProtoWriter builds its output back to front, so writing unknown fields, then keyId,
     * then payload gives the same byte order as the forward encode above.
     */
    public override fun encode(writer: ReverseProtoWriter, `value`: RequestScSign) {
        writer.writeBytes(value.unknownFields)
        if (value.keyId != 0) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.keyId)
        }
        if (value.payload != ByteString.EMPTY) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
        }
    }

    public override fun decode(reader: ProtoReader): RequestScSign {
        var payload: ByteString = ByteString.EMPTY
        val beginMessage = reader.beginMessage()
        var keyId = 0
        while (true) {
            val nextTag = reader.nextTag()
            // -1 marks the end of this message; when a tag repeats, the last value read wins.
            if (nextTag == -1) {
                break
            }
            when (nextTag) {
                1 -> payload = ProtoAdapter.BYTES.decode(reader)
                2 -> keyId = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        // Must come after the loop and use the token from beginMessage; it closes this message's
        // bounds and returns what readUnknownField kept.
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        return RequestScSign(keyId, payload, unknownFields)
    }

    /**
     * Only unknown fields are dropped; payload and keyId are kept as they are.
     */
    public override fun redact(`value`: RequestScSign): RequestScSign =
        RequestScSign(value.keyId, value.payload, ByteString.EMPTY)
}
