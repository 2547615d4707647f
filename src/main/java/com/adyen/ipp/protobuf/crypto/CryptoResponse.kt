package com.adyen.ipp.protobuf.crypto

/**
 * The answer to a [CryptoRequest], produced by the native crypto helper; no Kotlin code reads its
 * members.
 */
class CryptoResponse
