/*
 * Formats bytes as uppercase hex and finds the first position of a byte sequence.
 */
package com.adyen.ipp.core.api.ext

import java.util.Locale

private const val TWO_CHAR_PAIR = 2
private const val RADIX = 16


/**
 * Masking with 0xFF makes negative bytes unsigned, so -1 becomes "ff" instead of "-1".
 */
fun Byte.byteToHex() =
  toInt()
    .and(0xFF)
    .toString(RADIX)
    .padStart(TWO_CHAR_PAIR, padChar = '0')

fun ByteArray.indexOfSequence(sequence: ByteArray): Int {
  for (i in 0 until this.size) {
    // The remaining bytes are too few to hold the sequence
    if (i + sequence.size > this.size) break
    if (this.sliceArray(i until (i + sequence.size)).contentEquals(sequence)) {
      return i
    }
  }
  return -1
}

/**
 * A null array gives an empty string; [10, -1] gives "0AFF".
 */
fun ByteArray?.toHexString(): String =
  (this ?: ByteArray(0)).joinToString(separator = "", transform =   Byte::byteToHex)
    .uppercase(Locale.US)
