/*
 * Captures a possibly null previous Job, a PipelineContext transform, an AttestationTrigger and a
 * ThreatPipeline for a suspending block run in a CoroutineScope, whose invoke is native.
 */
package com.adyen.ipp.attestation

import ipp_maa.Loader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class PipelineRunLambda(
    private val previousJob: Job?,
    private val withData: (PipelineContext) -> PipelineContext,
    private val trigger: AttestationTrigger,
    private val pipeline: ThreatPipeline,
) : suspend (CoroutineScope) -> Unit {
    override suspend external fun invoke(scope: CoroutineScope)

    companion object {
        init {
            Loader.l(1543731240)
        }
    }
}
