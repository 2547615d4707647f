/*
 * Holds a byte-array key and byte-array items, with native equality, hashing and string form;
 * constructor arguments pass through one native call whose result a second call writes into the
 * object.
 */
package com.adyen.ipp.t2p.domain.models

import ipp_pttp.Loader

public class KernelConfiguration(
    key: ByteArray,
    items: List<ByteArray>,
) {
    public lateinit var key: ByteArray

    public lateinit var items: List<ByteArray>

    /**
     * No constructor parameter feeds this list; only the native assignment can set it.
     */
    public lateinit var extras: List<Any?>

    init {
        // The native library prepares and assigns the field values.
        val os = `$ipp_pttp$B5e060d9e`(key, items)
        `$ipp_pttp$E5e060d9e`(this, os)
    }

    external override fun equals(other: Any?): Boolean

    external override fun hashCode(): Int

    external override fun toString(): String

    private companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-779142603)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B5e060d9e`(key: ByteArray, items: List<ByteArray>): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$E5e060d9e`(target: Any, values: Any)
    }
}
