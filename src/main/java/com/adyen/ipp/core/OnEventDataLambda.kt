/*
 * Holds one state and one event so that a later invocation passes that event to the state's
 * onEventData.
 */
package com.adyen.ipp.core

import com.adyen.ipp.core.api.machine.AdyenEvent
import com.adyen.ipp.core.api.machine.DefaultAdyenState

class OnEventDataLambda(
    val state: DefaultAdyenState<AdyenEvent>,
    val event: AdyenEvent
) : suspend () -> Unit {
    override suspend fun invoke() { state.onEventData(event) }
}
