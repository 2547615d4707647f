/*
 * An immutable Wire proto3 message with two bytes fields, encoded and decoded by its ADAPTER.
 * Equality, hashing and toString cover both fields, and equality and hashing also count the
 * unknown fields.
 */
package com.adyen.ipp.networking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Secure-channel request to JWE-encrypt payload (field 1) for publicKey (field 2).
 */
public class RequestScJweEncrypt(
  @JvmField
  public val payload: ByteString = ByteString.EMPTY,
  @JvmField
  public val publicKey: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RequestScJweEncrypt, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this type, so calling newBuilder always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestScJweEncrypt) return false
    if (unknownFields != other.unknownFields) return false
    if (payload != other.payload) return false
    if (publicKey != other.publicKey) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message's hashCode field, where 0 means not yet computed. A
    // message whose hash works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with multiplier 37, starting from the unknown fields, so the order
      // of fields changes the result.
      result = result * 37 + payload.hashCode()
      result = result * 37 + publicKey.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """payload=$payload"""
    result += """publicKey=$publicKey"""
    return result.joinToString(prefix = "RequestScJweEncrypt{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<RequestScJweEncrypt> = RequestScJweEncryptAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        RequestScJweEncrypt::class,
        Syntax.PROTO_3
    )
  }
}
