/*
 * Immutable protocol buffer message carrying a PIN result code and a PIN block, along with any
 * unknown fields kept from decoding. Encoding and decoding go through the shared ADAPTER.
 * Equality, hashing and the text form are written out by hand over the same three values.
 */
package com.adyen.ipp.networking

public class ResponseGetPin(
	@kotlin.jvm.JvmField
	public val pinResultCode: kotlin.Int,
	@kotlin.jvm.JvmField
	public val pinBlock: okio.ByteString,
	unknownFields: okio.ByteString
) : com.squareup.wire.Message<com.adyen.ipp.networking.ResponseGetPin, kotlin.Nothing>(
    ADAPTER,
    unknownFields
) {
    /**
     * Always throws an AssertionError, so new instances come from the constructor or the adapter
     * instead.
     */
    public override fun newBuilder(): kotlin.Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (`other` === this) return true
        if (`other` !is com.adyen.ipp.networking.ResponseGetPin) return false
        if (unknownFields != `other`.unknownFields) return false
        if (pinResultCode != `other`.pinResultCode) return false
        if (pinBlock != `other`.pinBlock) return false
        return true
    }

    public override fun hashCode(): kotlin.Int {
        // The hash is cached in the base class field, where 0 means not yet computed. For example,
        // an unknown-field hash u, code 3 and block hash b give (u*37+3)*37+b, with Int
        // wrap-around. A hash that works out to exactly 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + pinResultCode.hashCode()
            result = result * 37 + pinBlock.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists the two fields under their proto names; unknown fields are left out.
     */
    public override fun toString(): kotlin.String {
        val result = mutableListOf<kotlin.String>()
        result += "pin_result_code=$pinResultCode"
        result += "pin_block=$pinBlock"
        return result.joinToString(", ", prefix = "ResponseGetPin{", postfix = "}")
    }

    public companion object {
        @kotlin.jvm.JvmField
        public var ADAPTER: ResponseGetPinAdapter =
            ResponseGetPinAdapter(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, ResponseGetPin::class, com.squareup.wire.Syntax.PROTO_3)

        /**
         * Fixes the serialization version of the message at 0.
         */
        private const val serialVersionUID: kotlin.Long = 0L

    }
}
