package com.adyen.ipp.core.api.ext

/*
* Converts an integer to a variable-sized byte array.
* */
fun Int.toVariableByteArray(): ByteArray {
  // Uses one, two or three big-endian bytes; for example 300 gives [0x01, 0x2C].
  return when {
    this < 256 -> byteArrayOf(this.toByte())
    this < 65536 -> byteArrayOf((this shr 8).toByte(), (this and 0xFF).toByte())
    else -> byteArrayOf(
      (this shr 16).toByte(),  // Most significant byte
      (this shr 8).toByte(),   // Middle byte
      (this and 0xFF).toByte() // Least significant byte
    )
  }
}
