package com.adyen.ipp.attestation

/**
 * Token query that PosApiClient sends (query, buildRequest).
 */
interface TokenRequest
