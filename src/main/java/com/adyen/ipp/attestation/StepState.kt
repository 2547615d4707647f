package com.adyen.ipp.attestation

/**
 * Step state kept by StepLockContinuation across suspensions.
 */
interface StepState
