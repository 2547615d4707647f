/*
 * A TapToPayDataContainer-backed Provider whose provide() is external. It differs from its
 * siblings only in its Loader.l argument.
 */
package com.adyen.ipp.t2p.di

import com.adyen.ipp.core.api.di.Provider
import ipp_pttp.Loader

class TapToPayDataContainerProvider3<T>(
    @JvmField val container: TapToPayDataContainer
) : Provider<T> {
    external override fun provide(): T

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-620467424)
        }
    }
}
