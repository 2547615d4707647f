package com.adyen.ipp.attestation

/**
 * Holder of the attestation result that AttestationManager is built with.
 */
interface AttestationHolder
