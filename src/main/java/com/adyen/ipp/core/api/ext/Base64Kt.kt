/*
 * Converts between strings, byte arrays and the Base64 wrapper in two ways. asBase64 and asString
 * only wrap or unwrap text that is already Base64. The encode and decode functions run the bytes
 * through the codec held by a Base64Type. The safe decoders try the standard alphabet first and
 * retry with the URL-safe one.
 */
@file:OptIn(ExperimentalEncodingApi::class)

package com.adyen.ipp.core.api.ext

import java.nio.charset.Charset
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.text.Charsets

@OptIn(InternalBase64::class)
fun String.asBase64(): Base64 = Base64(this)

/**
 * The bytes are read as text in charset, not encoded, so the bytes of "QUI=" give Base64("QUI=").
 */
@OptIn(InternalBase64::class)
fun ByteArray.asBase64(charset: Charset = Charsets.UTF_8): Base64 =
  String(this, charset).asBase64()

@InternalBase64
fun Base64.asByteArray(charset: Charset = Charsets.UTF_8): ByteArray =
  asString().toByteArray(charset)

@InternalBase64
fun Base64.asString(): String = value

@InternalBase64
fun Base64.decodeToByteArray(
  type: Base64Type = Base64Type.Default
): ByteArray = type.coder.decode(value)

@InternalBase64
fun Base64.decodeToString(
  type: Base64Type = Base64Type.Default,
  charset: Charset = Charsets.UTF_8
): String = String(type.coder.decode(value), charset)

@InternalBase64
fun String.encodeToBase64(
  type: Base64Type = Base64Type.Default,
  charset: Charset = Charsets.UTF_8
): Base64 = Base64(type.coder.encode(toByteArray(charset)))

@InternalBase64
fun ByteArray.encodeToBase64(
  type: Base64Type = Base64Type.Default
): Base64 =
  Base64(type.coder.encode(this))

// Falls back to the URL-safe alphabet when standard decoding fails
@OptIn(InternalBase64::class)
fun Base64.safeDecodeToByteArray(): ByteArray {
  // Default accepts optional padding, so a failure usually comes from URL-safe characters such as
  // '-' or '_'.
  return try {
    decodeToByteArray(Base64Type.Default)
  } catch (
    ex: IllegalArgumentException
  ) {
    // UrlSafe rejects padding; if this also fails, its IllegalArgumentException reaches the
    // caller.
    decodeToByteArray(Base64Type.UrlSafe)
  }
}

@OptIn(InternalBase64::class)
fun Base64.safeDecodeToString(
  charset: Charset = Charsets.UTF_8
): String = String(safeDecodeToByteArray(), charset)
