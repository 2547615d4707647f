package com.adyen.ipp.attestation

/**
 * Token result kept by TokenContinuation across suspensions.
 */
interface TokenResult
