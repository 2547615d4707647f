package com.adyen.ipp.attestation

/**
 * Runs the pipeline executions that ThreatPipelineLambda waits for.
 */
interface PipelineExecutor
