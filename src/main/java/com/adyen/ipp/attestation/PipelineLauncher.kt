package com.adyen.ipp.attestation

/**
 * Owner of the native suspend lambda PipelineLambda.
 */
interface PipelineLauncher
