package com.adyen.ipp.attestation

/**
 * The state that a ThreatPipeline run carries through its stages and check rules (CheckRule.a).
 */
interface PipelineContext
