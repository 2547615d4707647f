/*
 * Converts RequestScJweDecrypt to and from protobuf bytes for Wire. Under proto3 an empty field is
 * the default and is left out, so encodedSize, both encode paths and decode must agree on writing
 * only non-empty fields, with tags 1 and 2.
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

internal class RequestScJweDecryptAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax
) : ProtoAdapter<RequestScJweDecrypt>(
    fieldEncoding,
    type,
    "type.googleapis.com/com.adyen.ipp.protobuf.crypto.sc.SecureChannelCryptoRequest.RequestScJweDecrypt",
    syntax,
    null,
    "sc_message.proto"
) {
    override fun encodedSize(`value`: RequestScJweDecrypt): Int {
        var size = value.unknownFields.size
        // Each field adds its tag, its length prefix and its bytes: a 3-byte jwe_raw_data adds 1 +
        // 1 + 3 = 5, and an empty one adds nothing, matching encode.
        if (value.jwe_raw_data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.jwe_raw_data)
        if (value.exported_key != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.exported_key)
        return size
    }

    override fun encode(writer: ProtoWriter, `value`: RequestScJweDecrypt) {
        if (value.jwe_raw_data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.jwe_raw_data)
        if (value.exported_key != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.exported_key)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, `value`: RequestScJweDecrypt) {
        // The reverse writer builds output from the end, so unknown fields go first and tag 2
        // before tag 1 to yield the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.exported_key != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.exported_key)
        if (value.jwe_raw_data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.jwe_raw_data)
    }

    override fun decode(reader: ProtoReader): RequestScJweDecrypt {
        var jwe_raw_data: ByteString = ByteString.EMPTY
        var exported_key: ByteString = ByteString.EMPTY
        // Absent fields stay empty, and a repeated tag keeps its last value. Unrecognised tags are
        // kept as unknownFields, so they survive a re-encode.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> jwe_raw_data = ProtoAdapter.BYTES.decode(reader)
                2 -> exported_key = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return RequestScJweDecrypt(
      jwe_raw_data = jwe_raw_data,
      exported_key = exported_key,
      unknownFields = unknownFields
    )
    }

    override fun redact(`value`: RequestScJweDecrypt): RequestScJweDecrypt = RequestScJweDecrypt(
    value.jwe_raw_data,
    value.exported_key,
    ByteString.EMPTY
  )
}
