package com.adyen.ipp.attestation

/**
 * The orchestrator that OrchestratorLambda runs.
 */
interface FlowOrchestrator
