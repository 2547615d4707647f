package com.adyen.ipp.attestation

/**
 * Owner of the native suspend call whose frame is IteratorContinuation.
 */
interface EntityEvaluator
