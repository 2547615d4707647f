/*
 * Maps byte arrays through the native ipp_n library. The companion loads the library once, when
 * the class is first initialized. Each new instance is then passed, with state from a native call,
 * to a native setup function.
 */
package com.adyen.ipp.networking.crypto

import ipp_n.Loader

class NativeSecureChannelCryptoHelper {

    companion object {
        init {
            System.loadLibrary("ipp_n")
            Loader.l(-1430355162)
        }

        @JvmStatic
        private external fun `$ipp_n$B761f9703`(): Array<Any>

        @JvmStatic
        private external fun `$ipp_n$E761f9703`(self: Any, state: Any)
    }

    external fun execute(input: ByteArray): ByteArray

    /**
     * This runs after the companion's init, so the library is loaded before these native calls.
     */
    init {
        `$ipp_n$E761f9703`(this, `$ipp_n$B761f9703`())
    }
}
