/*
 * This Provider keeps its TapToPayDataContainer as a JvmField. Its provide() is native, and the
 * library loads on class initialization.
 */
package com.adyen.ipp.t2p.di

import com.adyen.ipp.core.api.di.Provider
import ipp_pttp.Loader

class TapToPayDataContainerProvider5<T>(
    @JvmField val container: TapToPayDataContainer
) : Provider<T> {
    external override fun provide(): T

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1384481488)
        }
    }
}
