/*
 * Wire adapter that converts ResponseGetPin to and from protobuf bytes under proto3 rules. Field 1
 * is the result code as uint32 and field 2 is the PIN block as bytes. Each field is left out on
 * write when it equals its default of 0 or empty, and decoding starts from those defaults, so an
 * omitted field reads back unchanged.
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

public class ResponseGetPinAdapter(
	encoding: FieldEncoding,
	type: KClass<*>,
	syntax: Syntax
) : ProtoAdapter<ResponseGetPin>(
	encoding,
	type,
	"type.googleapis.com/com.adyen.ipp.protobuf.crypto.sc.SecureChannelCryptoResponse.ResponseGetPin",
	syntax,
	null,
	"sc_message.proto"
) {
    /**
     * Example: code 5 with an 8-byte block and no unknown fields gives 2 bytes for field 1 (key
     * and value) and 10 bytes for field 2 (key, length and data), 12 in all.
     */
    override fun encodedSize(value: ResponseGetPin): kotlin.Int {
        var size = value.unknownFields.size
        val pinResultCode = value.pinResultCode
        if (pinResultCode != 0) {
            size += ProtoAdapter.UINT32.encodedSizeWithTag(1, pinResultCode)
        }
        if (value.pinBlock != ByteString.EMPTY) {
            return ProtoAdapter.BYTES.encodedSizeWithTag(2, value.pinBlock) + size
        }
        return size
    }

    override fun decode(reader: ProtoReader): ResponseGetPin {
        var pinBlock: ByteString = ByteString.EMPTY
        val token = reader.beginMessage()
        var pinResultCode = 0
        while (true) {
            val tag = reader.nextTag()
            // nextTag returns -1 at the end of the message. A tag seen twice keeps its last value,
            // and unknown tags are buffered and reattached through the token.
            if (tag == -1) {
                break
            }
            when (tag) {
                1 -> pinResultCode = ProtoAdapter.UINT32.decode(reader)
                2 -> pinBlock = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ResponseGetPin(pinResultCode, pinBlock, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: ResponseGetPin) {
        val pinResultCode = value.pinResultCode
        if (pinResultCode != 0) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, pinResultCode)
        }
        if (value.pinBlock != ByteString.EMPTY) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.pinBlock)
        }
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: ResponseGetPin) {
        // The reverse writer lays bytes out back to front. Writing unknown fields first here
        // places them after fields 2 and 1, the same order the forward encode produces.
        writer.writeBytes(value.unknownFields)
        if (value.pinBlock != ByteString.EMPTY) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.pinBlock)
        }
        val pinResultCode = value.pinResultCode
        if (pinResultCode != 0) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, pinResultCode)
        }
    }

    /**
     * Returns a copy that keeps the code and the block and only drops the unknown fields.
     */
    override fun redact(value: ResponseGetPin): ResponseGetPin {
        return ResponseGetPin(value.pinResultCode, value.pinBlock, ByteString.EMPTY)
    }
}
