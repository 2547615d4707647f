package com.adyen.ipp.networking

/**
 * The attestation settings HttpClientFactory hands to the attestation check plugin; its users are native.
 */
interface AttestationSettings
