package com.adyen.ipp.attestation

/**
 * What started an attestation run (ThreatPipeline, PipelineRunLambda, ThreatPipelineLambda).
 */
interface AttestationTrigger
