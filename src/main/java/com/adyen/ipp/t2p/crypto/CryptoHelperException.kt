/*
 * Defines a crypto helper exception hierarchy whose no-argument constructors get their cause from
 * the ipp_pttp library. Such a constructor asks a native B function for a state array and casts
 * element 0 to the superclass cause. It then passes the new object and the whole array to the
 * matching native E function. The IOException constructors skip native code and only wrap the
 * given exception.
 */
package com.adyen.ipp.t2p.crypto

import ipp_pttp.Loader
import java.io.IOException

internal abstract class CryptoHelperException : Exception {
    constructor() : this(`$ipp_pttp$Bf58c9a01`())

    // The native library supplies the cause and applies the remaining state.
    private constructor(state: Array<Any?>) : super(state[0] as Throwable) {
        `$ipp_pttp$Ef58c9a01`(this, state)
    }

    constructor(e: IOException) : super(e)

    class ProtocolException : CryptoHelperException {
        constructor() : this(`$ipp_pttp$B3a117f94`())

        // Element 0 must be an IOException here, or the cast throws before the superclass
        // constructor runs.
        private constructor(state: Array<Any?>) : super(state[0] as IOException) {
            `$ipp_pttp$E3a117f94`(this, state)
        }

        constructor(e: IOException) : super(e)

        companion object {
            init {
                System.loadLibrary("ipp_pttp")
                Loader.l(1227181655)
            }

            @JvmStatic
            private external fun `$ipp_pttp$B3a117f94`(): Array<Any?>

            @JvmStatic
            private external fun `$ipp_pttp$E3a117f94`(target: Any?, state: Any?)
        }
    }

    /**
     * It uses the parent's no-argument path, so its cause also comes from native code.
     */
    class NativeException : CryptoHelperException() {
        companion object {
            init {
                System.loadLibrary("ipp_pttp")
            }
        }
    }

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-183562749)
        }

        @JvmStatic
        private external fun `$ipp_pttp$Bf58c9a01`(): Array<Any?>

        @JvmStatic
        private external fun `$ipp_pttp$Ef58c9a01`(target: Any?, state: Any?)
    }
}
