package com.adyen.ipp.networking

/**
 * Receives the result of CryptoProvider2.a(ByteArray, CryptoInput, CryptoOutput).
 */
interface CryptoOutput
