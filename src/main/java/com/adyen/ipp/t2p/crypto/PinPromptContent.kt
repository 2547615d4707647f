/*
 * Carries title and message strings. The constructor passes both strings to a native function,
 * then hands the returned state and this object to a second one. equals, hashCode and toString
 * also run inside ipp_pttp.
 */
package com.adyen.ipp.t2p.crypto

import ipp_pttp.Loader

internal class PinPromptContent {
    lateinit var title: String
    lateinit var message: String

    // The fields are set by the native library.
    constructor(title: String, message: String) {
        val state = `$ipp_pttp$Be9a58043`(title, message)
        `$ipp_pttp$Ee9a58043`(this, state)
    }

    external override fun equals(other: Any?): Boolean

    external override fun hashCode(): Int

    external override fun toString(): String

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-953957145)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Be9a58043`(title: String, message: String): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Ee9a58043`(target: Any?, state: Any?)
    }
}
