/*
 * Holds a proto3 request carrying two ByteString seeds, hsm_seed and previous_seed, along with any
 * unknown fields kept from decoding. Encoding and decoding go through the shared ADAPTER. equals,
 * hashCode and toString are written out over the same fields.
 */
package com.adyen.ipp.networking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import okio.ByteString

public class RequestScSeedRng(
  @JvmField
  public val hsm_seed: ByteString,
  @JvmField
  public val previous_seed: ByteString,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RequestScSeedRng, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestScSeedRng) return false
    // Unknown fields count too, so two messages with equal seeds but different unknown data are
    // not equal.
    if (unknownFields != other.unknownFields) return false
    if (hsm_seed != other.hsm_seed) return false
    if (previous_seed != other.previous_seed) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero means the hash has not been computed yet, so the first call caches it. A hash that
    // comes out as exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + hsm_seed.hashCode()
      result = result * 37 + previous_seed.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * This always throws, so build instances through the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """hsm_seed=$hsm_seed"""
    result += """previous_seed=$previous_seed"""
    return result.joinToString(prefix = "RequestScSeedRng{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public var ADAPTER: RequestScSeedRngAdapter = RequestScSeedRngAdapter(FieldEncoding.LENGTH_DELIMITED,
        RequestScSeedRng::class, Syntax.PROTO_3)

    private const val serialVersionUID: Long = 0L
  }
}
