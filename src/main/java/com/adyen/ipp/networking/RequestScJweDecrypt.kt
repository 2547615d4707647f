/*
 * Models a proto3 message carrying two byte fields, JWE data and an exported key, as an immutable
 * Wire message. Equality, hashing and toString cover both fields. Serialisation goes through
 * ADAPTER, a RequestScJweDecryptAdapter that reads and writes the wire format.
 */
package com.adyen.ipp.networking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

public class RequestScJweDecrypt(
  @JvmField
  public val jwe_raw_data: ByteString,
  @JvmField
  public val exported_key: ByteString,
  unknownFields: ByteString
) : Message<RequestScJweDecrypt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances can only be made through the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestScJweDecrypt) return false
    if (unknownFields != other.unknownFields) return false
    if (jwe_raw_data != other.jwe_raw_data) return false
    if (exported_key != other.exported_key) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the message's hashCode field, with 0 meaning not yet computed; a
    // message whose hash truly comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + jwe_raw_data.hashCode()
      result = result * 37 + exported_key.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """jwe_raw_data=$jwe_raw_data"""
    result += """exported_key=$exported_key"""
    return result.joinToString(prefix = "RequestScJweDecrypt{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<RequestScJweDecrypt> = RequestScJweDecryptAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        RequestScJweDecrypt::class,
        Syntax.PROTO_3
    )
  }
}
