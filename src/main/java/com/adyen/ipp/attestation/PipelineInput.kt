package com.adyen.ipp.attestation

/**
 * Input of a ThreatPipeline run.
 */
interface PipelineInput
