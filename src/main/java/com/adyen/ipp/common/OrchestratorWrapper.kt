package com.adyen.ipp.common

/**
 * Owner of the native polling call whose frame is PollingContinuation.
 */
interface OrchestratorWrapper
