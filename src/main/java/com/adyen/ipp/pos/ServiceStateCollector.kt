/*
 * Builds a BindingStateHandler for every service-client state emitted; collect only ends by
 * throwing.
 */
package com.adyen.ipp.pos

import com.adyen.ipp.api.InPersonPayments
import kotlinx.coroutines.flow.collectLatest

class ServiceStateCollector {
    suspend fun collect() {
        val clientState = InPersonPayments.serviceClient.state
        clientState.collectLatest { BindingStateHandler(it) }
        error("SharedFlow never completes, this call should never return.")
    }
}
