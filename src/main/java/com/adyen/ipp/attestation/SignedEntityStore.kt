package com.adyen.ipp.attestation

/**
 * Owner of the native signing lambdas (EntitySignatureLambda, SignatureGeneratorLambda, SignatureVerifyLambda).
 */
interface SignedEntityStore
