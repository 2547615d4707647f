package com.adyen.ipp.networking

/**
 * Input of a CryptoProvider2 operation; SignaturePayload is the one CryptoService accepts.
 */
interface CryptoInput
