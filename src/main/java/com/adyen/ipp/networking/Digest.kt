package com.adyen.ipp.networking

/**
 * Digest to be signed by CryptoService; its users are native.
 */
class Digest
