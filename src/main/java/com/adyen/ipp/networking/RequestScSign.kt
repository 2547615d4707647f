/*
 * Protobuf message with a bytes payload and an integer keyId, built on Wire's Message base, with
 * encoding and decoding done by the shared ADAPTER. unknownFields keeps fields read from the wire
 * that have no slot here. It takes part in equality and hashing but not in toString.
 */
package com.adyen.ipp.networking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Arguments come in keyId, payload order, which is the order RequestScSignAdapter.decode and
 * redact pass them.
 */
public class RequestScSign(
    keyId: Int,
    payload: ByteString,
    unknownFields: ByteString,
) : Message<RequestScSign, Nothing>(ADAPTER, unknownFields) {
    @JvmField
    public val payload: ByteString = payload

    @JvmField
    public val keyId: Int = keyId

    /**
     * Always throws; build a new RequestScSign instead of copying through a builder.
     */
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is RequestScSign) {
            return false
        }
        // Two messages with the same payload and keyId but different retained unknown fields are
        // not equal.
        if (unknownFields != other.unknownFields) {
            return false
        }
        if (payload != other.payload) {
            return false
        }
        return keyId == other.keyId
    }

    public override fun hashCode(): Int {
        // super.hashCode caches the hash, with 0 meaning not yet computed. For example, an
        // unknown-fields hash of 1, a payload hash of 2 and keyId 3 give (1*37+2)*37+3 = 1446. Int
        // overflow wraps silently.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + payload.hashCode()
            result = result * 37 + keyId.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = ArrayList<String>()
        result += "payload=$payload"
        result += "keyid=$keyId"
        return result.joinToString(separator = ", ", prefix = "RequestScSign{", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: RequestScSignAdapter = RequestScSignAdapter(
                FieldEncoding.LENGTH_DELIMITED,
                RequestScSign::class, Syntax.PROTO_3
            )

        private const val serialVersionUID: kotlin.Long = 0L
    }
}
