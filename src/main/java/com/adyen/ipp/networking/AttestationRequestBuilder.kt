package com.adyen.ipp.networking

/**
 * Builds attestation requests (AttestationRequestPreparerImpl, ClearDataWorkflow); its users are native.
 */
interface AttestationRequestBuilder
