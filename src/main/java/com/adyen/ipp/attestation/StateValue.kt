package com.adyen.ipp.attestation

/**
 * State value kept by StateValueContinuation across suspensions.
 */
interface StateValue
