package com.adyen.ipp.networking

/**
 * Payload that CryptoService signs or verifies (the CryptoInput it accepts); its users are native.
 */
class SignaturePayload : CryptoInput
