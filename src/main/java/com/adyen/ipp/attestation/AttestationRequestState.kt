package com.adyen.ipp.attestation

/**
 * State of AttestationRepository's pending requests, set by its native code.
 */
interface AttestationRequestState
