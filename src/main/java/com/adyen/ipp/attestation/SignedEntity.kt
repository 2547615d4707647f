package com.adyen.ipp.attestation

/**
 * An entity that EntitySignatureLambda signs.
 */
interface SignedEntity
