package com.adyen.ipp.attestation

/**
 * The step that PipelineStepLambda runs.
 */
interface PipelineStepTask
