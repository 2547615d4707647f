package com.adyen.ipp.networking

/**
 * Looks up the certificates of a signature check (CertificateLookupContinuation); its calls are native.
 */
interface CertificateLookup
