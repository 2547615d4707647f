/*
 * Pairs an integer tag id with a byte payload, both filled by the native call pair in the
 * constructor; equality, hashing and string form are native too.
 */
package com.adyen.ipp.t2p.domain.models

import ipp_pttp.Loader

/**
 * Tag data
 */
public class TransactionTag(
    tagId: Int,
    payload: ByteArray,
) {
    /**
     * A primitive field is not lateinit, so it reads 0 until assigned, whereas payload throws when
     * read unassigned.
     */
    @JvmField
    public var tagId: Int = 0

    public lateinit var payload: ByteArray

    init {
        // The native library prepares and assigns the field values.
        val os = `$ipp_pttp$B9ad9f0c3`(tagId, payload)
        `$ipp_pttp$E9ad9f0c3`(this, os)
    }

    external override fun equals(other: Any?): Boolean

    external override fun hashCode(): Int

    external override fun toString(): String

    private companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1274572157)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B9ad9f0c3`(tagId: Int, payload: ByteArray): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$E9ad9f0c3`(target: Any, values: Any)
    }
}
