package com.adyen.ipp.networking

/**
 * The session key that SessionInitLambda keeps between its native steps; only native code reads
 * it.
 */
class CombinedKeyLoadingResponseDtoCompanion
