/*
 * String helpers for digit bytes, trailing path separators and hex decoding.
 */
package com.adyen.ipp.core.api.ext

import java.io.File

/**
 * Each character must be a decimal digit: "12" gives bytes [1, 2], and any other character throws
 * NumberFormatException.
 */
fun String.asByteArray(): ByteArray = toCharArray().map { it.toString().toInt().toByte() }.toByteArray()

fun String.ensureTrailingSlash(): String = when {
  endsWith(File.separatorChar) -> this
  else -> this + File.separatorChar
}

fun String.hexStringToByteArray() : ByteArray {
  val len = this.length
  val data = ByteArray(len / 2)
  var i = 0
  while (i < len) {
    data[i / 2] = ((Character.digit(this[i], 16) shl 4) + Character.digit(this[i + 1], 16)).toByte()
    i += 2
  }
  return data
}
