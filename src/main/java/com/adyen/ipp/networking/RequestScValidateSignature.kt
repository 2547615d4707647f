/*
 * An immutable Wire protobuf message that carries a payload, a signature and a key id, plus any
 * unrecognised fields read from the wire. Encoding and decoding go through the shared ADAPTER.
 * equals and hashCode cover all four properties, while toString leaves out unknownFields.
 */
package com.adyen.ipp.networking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import okio.ByteString

class RequestScValidateSignature(
  @JvmField
  val payload: ByteString,
  @JvmField
  val signature: ByteString,
  @JvmField
  val keyId: Int,
  unknownFields: ByteString,
) : Message<RequestScValidateSignature, Nothing>(ADAPTER,
    unknownFields) {
  /**
   * Always throws, so a changed copy must be built through the constructor.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestScValidateSignature) return false
    if (unknownFields != other.unknownFields) return false
    if (payload != other.payload) return false
    if (signature != other.signature) return false
    if (keyId != other.keyId) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a message
    // whose hash really is 0 is recomputed on every call. The value is ((u*37 + p)*37 + s)*37 + k
    // with Int overflow wrapping, where k is keyId itself.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payload.hashCode()
      result = result * 37 + signature.hashCode()
      result = result * 37 + keyId.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """payload=$payload"""
    result += """signature=$signature"""
    result += """keyid=$keyId"""
    return result.joinToString(prefix = "RequestScValidateSignature{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    /**
     * Holds the shared adapter; encoding and decoding go through whatever this field holds.
     */
    @JvmField
    public var ADAPTER: RequestScValidateSignatureAdapter =
        RequestScValidateSignatureAdapter(
          fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
          type = RequestScValidateSignature::class,
          syntax = Syntax.PROTO_3
        )

    private const val serialVersionUID: Long = 0L
  }
}
