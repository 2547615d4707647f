package com.adyen.ipp.networking

/**
 * Key information derived from an EC public key (CryptoService.a) and carried by XbKeyPair and SessionRecord; its users are native.
 */
class ApiResponse
