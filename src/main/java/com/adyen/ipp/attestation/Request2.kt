package com.adyen.ipp.attestation

/**
 * Session request that SessionRequestHandler handles and PosApiClient submits.
 */
interface Request2
