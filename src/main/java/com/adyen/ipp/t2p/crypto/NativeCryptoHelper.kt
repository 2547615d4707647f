/*
 * Its state comes from two native calls in the constructor, and execute turns one byte array into
 * another inside the ipp_pttp library.
 */
package com.adyen.ipp.t2p.crypto

import ipp_pttp.Loader

internal class NativeCryptoHelper {
    constructor() {
        val state = `$ipp_pttp$Bc44fd2a9`()
        `$ipp_pttp$Ec44fd2a9`(this, state)
    }

    external fun execute(buf: ByteArray): ByteArray

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1887009503)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bc44fd2a9`(): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Ec44fd2a9`(target: Any?, state: Any?)
    }
}
