/*
 * Wraps an upstream flow of any element type as a flow of PerformanceLog values. Collection runs
 * in native code, loaded when the class initializes.
 */
package com.adyen.ipp.t2p.ui

import com.adyen.ipp.api.internal.logging.PerformanceLog
import ipp_pttp.Loader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PerformanceLogFlow(val upstream: Flow<*>) : Flow<PerformanceLog> {

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-208961553)
        }
    }

    override external suspend fun collect(collector: FlowCollector<PerformanceLog>)
}
