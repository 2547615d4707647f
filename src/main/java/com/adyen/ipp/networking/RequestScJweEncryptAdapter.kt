/*
 * Does for RequestScJweEncrypt, a payload and a public key, what the decrypt adapter does for its
 * message: encodedSize, encode and decode skip empty byte fields as proto3 defaults, using tag 1
 * for payload and tag 2 for publicKey.
 */
package com.adyen.ipp.networking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

internal class RequestScJweEncryptAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax
) : ProtoAdapter<RequestScJweEncrypt>(
    fieldEncoding,
    type,
    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.sc.SecureChannelCryptoRequest.RequestScJweEncrypt",
    syntax,
    null,
    "sc_message.proto"
) {
    override fun encodedSize(`value`: RequestScJweEncrypt): Int {
        var size = value.unknownFields.size
        if (value.payload != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.payload)
        if (value.publicKey != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.publicKey)
        return size
    }

    override fun encode(writer: ProtoWriter, `value`: RequestScJweEncrypt) {
        if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
        if (value.publicKey != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.publicKey)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, `value`: RequestScJweEncrypt) {
        // Writing in reverse order, unknown fields then publicKey then payload, gives the same
        // layout as the forward encode, which writes payload first.
        writer.writeBytes(value.unknownFields)
        if (value.publicKey != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.publicKey)
        if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
    }

    override fun decode(reader: ProtoReader): RequestScJweEncrypt {
        var payload: ByteString = ByteString.EMPTY
        var publicKey: ByteString = ByteString.EMPTY
        // A field seen twice keeps the later value; other tags go to readUnknownField and end up
        // in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> payload = ProtoAdapter.BYTES.decode(reader)
                2 -> publicKey = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return RequestScJweEncrypt(
      payload = payload,
      publicKey = publicKey,
      unknownFields = unknownFields
    )
    }

    /**
     * Keeps payload and publicKey as they are and drops only unknownFields, so the result still
     * holds both byte fields.
     */
    override fun redact(`value`: RequestScJweEncrypt): RequestScJweEncrypt = RequestScJweEncrypt(
    value.payload,
    value.publicKey,
    ByteString.EMPTY
  )
}
