/*
 * A Provider over a TapToPayDataContainer, with a native provide(). The companion loads ipp_pttp,
 * then calls Loader.l.
 */
package com.adyen.ipp.t2p.di

import com.adyen.ipp.core.api.di.Provider
import ipp_pttp.Loader

class TapToPayDataContainerProvider1<T>(
    @JvmField val container: TapToPayDataContainer
) : Provider<T> {
    external override fun provide(): T

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-35525482)
        }
    }
}
