package com.adyen.ipp.attestation

/**
 * A request for attestation, taken by AttestationManager's native calls.
 */
interface AttestationRequest
