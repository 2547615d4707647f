/*
 * Wraps a ThreatRepository in a natively implemented suspending block that receives a
 * FlowCollector of ThreatSnapshot values.
 */
package com.adyen.ipp.attestation

import ipp_maa.Loader
import kotlinx.coroutines.flow.FlowCollector

internal class ThreatFlowStartLambda(
    private val repository: ThreatRepository,
) : suspend (FlowCollector<ThreatSnapshot>) -> Unit {
    override suspend external fun invoke(collector: FlowCollector<ThreatSnapshot>)

    companion object {
        init {
            Loader.l(61419456)
        }
    }
}
