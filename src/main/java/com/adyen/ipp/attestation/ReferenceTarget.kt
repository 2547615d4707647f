package com.adyen.ipp.attestation

/**
 * The receiver bound by ReferenceFunction.
 */
interface ReferenceTarget
