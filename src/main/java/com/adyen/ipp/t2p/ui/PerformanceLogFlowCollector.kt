/*
 * Wraps a downstream collector as a collector of the same type. Its emit runs in native code,
 * loaded when the class initializes.
 */
package com.adyen.ipp.t2p.ui

import ipp_pttp.Loader
import kotlinx.coroutines.flow.FlowCollector

internal class PerformanceLogFlowCollector<T>(val downstream: FlowCollector<T>) : FlowCollector<T> {

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(1942814942)
        }
    }

    override external suspend fun emit(value: T)
}
