/*
 * A generic Provider bound to a TapToPayCryptoContainer. Its provide() is native, and the
 * companion loads ipp_pttp first.
 */
package com.adyen.ipp.t2p.di

import com.adyen.ipp.core.api.di.Provider
import ipp_pttp.Loader

class TapToPayCryptoContainerSingletonProvider<T>(
    @JvmField val container: TapToPayCryptoContainer
) : Provider<T> {
    external override fun provide(): T

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1084156811)
        }
    }
}
