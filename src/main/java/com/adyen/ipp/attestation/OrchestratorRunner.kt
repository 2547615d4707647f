package com.adyen.ipp.attestation

/**
 * Owner of the native suspend lambda OrchestratorLambda.
 */
interface OrchestratorRunner
