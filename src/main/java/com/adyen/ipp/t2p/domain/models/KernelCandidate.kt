/*
 * Holds two byte arrays whose values, equality, hashing and string form all come from native code:
 * construction passes the arguments to one native call and hands its result to a second.
 */
package com.adyen.ipp.t2p.domain.models

import ipp_pttp.Loader

public class KernelCandidate(
    primary: ByteArray,
    secondary: ByteArray,
) {
    public lateinit var primary: ByteArray

    public lateinit var secondary: ByteArray

    init {
        // The native library prepares and assigns the field values.
        val os = `$ipp_pttp$B64c99dc1`(primary, secondary)
        // Until this call assigns them, reading either lateinit field throws
        // UninitializedPropertyAccessException.
        `$ipp_pttp$E64c99dc1`(this, os)
    }

    external override fun equals(other: Any?): Boolean

    external override fun hashCode(): Int

    external override fun toString(): String

    private companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-789501328)
        }

        @JvmStatic
        private external fun `$ipp_pttp$B64c99dc1`(primary: ByteArray, secondary: ByteArray): Array<Any>

        @JvmStatic
        private external fun `$ipp_pttp$E64c99dc1`(target: Any, values: Any)
    }
}
