/*
 * A Wire adapter that reads and writes RequestScValidateSignature in proto3 form. Field 1 is the
 * payload bytes, field 2 the signature bytes and field 3 keyId as uint32, and unknown fields are
 * carried through. Default values (empty bytes, zero) are never written. encodedSize applies the
 * same skip rules as encode, so the three methods must change together.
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

class RequestScValidateSignatureAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<RequestScValidateSignature>,
    syntax: Syntax
) : ProtoAdapter<RequestScValidateSignature>(
    fieldEncoding,
    type,
    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.sc.SecureChannelCryptoRequest.RequestScValidateSignature",
    syntax,
    identity = null,
    sourceFile = "sc_message.proto"
) {
    override fun decode(reader: ProtoReader): RequestScValidateSignature {
        var payload: ByteString = ByteString.EMPTY
        var signature: ByteString = ByteString.EMPTY
        var keyid: Int = 0
        // Unknown tags are kept by readUnknownField and returned by
        // endMessageAndGetUnknownFields(token). Fields missing from the input keep their defaults,
        // and a tag seen twice keeps its last value.
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> payload = ProtoAdapter.BYTES.decode(reader)
                2 -> signature = ProtoAdapter.BYTES.decode(reader)
                // Decoded into a signed Int, so a wire value above Int.MAX_VALUE, such as
                // 4294967295, becomes -1.
                3 -> keyid = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return RequestScValidateSignature(
            payload = payload,
            signature = signature,
            keyId = keyid,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    override fun encode(writer: ProtoWriter, value: RequestScValidateSignature) {
        if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
        if (value.signature != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.signature)
        if (value.keyId != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.keyId)
        // Unknown fields are written last, after the known fields.
        writer.writeBytes(value.unknownFields)
    }

    /**
     * A ReverseProtoWriter builds its output back to front, so fields are written in reverse
     * order. The final bytes read tag 1, tag 2, tag 3 and then unknown fields, the same order as
     * the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: RequestScValidateSignature) {
        writer.writeBytes(value.unknownFields)
        if (value.keyId != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.keyId)
        if (value.signature != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.signature)
        if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
    }

    override fun encodedSize(value: RequestScValidateSignature): Int {
        var size = value.unknownFields.size
        // Example: a 3-byte payload costs 5 bytes (key 10, length 3, data), and keyId 300 costs 3
        // bytes (key 24 plus a two-byte varint).
        if (value.payload != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.payload)
        if (value.signature != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.signature)
        if (value.keyId != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.keyId)
        return size
    }

    /**
     * Drops only the unknown fields; payload, signature and keyId are kept unchanged.
     */
    override fun redact(value: RequestScValidateSignature): RequestScValidateSignature =
        RequestScValidateSignature(
            payload = value.payload,
            signature = value.signature,
            keyId = value.keyId,
            unknownFields = ByteString.EMPTY
        )
}
