package com.adyen.ipp.attestation

/**
 * Handles attestation session requests; SessionRequestHandler sends them through PosApiClient.
 */
interface SessionHandler
