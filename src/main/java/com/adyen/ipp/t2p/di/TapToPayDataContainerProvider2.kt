/*
 * This Provider wraps a TapToPayDataContainer and resolves provide() natively. Its companion loads
 * ipp_pttp before use.
 */
package com.adyen.ipp.t2p.di

import com.adyen.ipp.core.api.di.Provider
import ipp_pttp.Loader

class TapToPayDataContainerProvider2<T>(
    @JvmField val container: TapToPayDataContainer
) : Provider<T> {
    external override fun provide(): T

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(286815785)
        }
    }
}
