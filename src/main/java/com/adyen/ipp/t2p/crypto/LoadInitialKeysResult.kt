/*
 * Holds two byte arrays, firstKey and secondKey. The constructor sends both arrays to a native
 * function, then passes the returned state and this object to a second one. Equality, hashing and
 * text form are native too, so the library loaded in the companion must be present.
 */
package com.adyen.ipp.t2p.crypto

import ipp_pttp.Loader

internal class LoadInitialKeysResult {
    lateinit var firstKey: ByteArray
    lateinit var secondKey: ByteArray

    // The fields are set by the native library.
    constructor(firstKey: ByteArray, secondKey: ByteArray) {
        val state = `$ipp_pttp$Bfd466330`(firstKey, secondKey)
        `$ipp_pttp$Efd466330`(this, state)
    }

    external override fun equals(other: Any?): Boolean

    external override fun hashCode(): Int

    external override fun toString(): String

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1530059943)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bfd466330`(firstKey: ByteArray, secondKey: ByteArray): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Efd466330`(target: Any?, state: Any?)
    }
}
