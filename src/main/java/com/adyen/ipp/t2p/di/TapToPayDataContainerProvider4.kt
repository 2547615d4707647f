/*
 * A Provider holding a TapToPayDataContainer. provide() runs in native code after the companion
 * has loaded ipp_pttp.
 */
package com.adyen.ipp.t2p.di

import com.adyen.ipp.core.api.di.Provider
import ipp_pttp.Loader

class TapToPayDataContainerProvider4<T>(
    @JvmField val container: TapToPayDataContainer
) : Provider<T> {
    external override fun provide(): T

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(763963853)
        }
    }
}
