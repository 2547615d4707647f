package com.adyen.ipp.networking.api.encryption

/**
 * Provides a way to verify and sign request data
 */
interface AndroidSignature {
    /**
     * Signs the data using the key stored under the given alias.
     *
     * @param data The string to be signed.
     * @return The signature from the provided string.
     */
    fun generateSignature(
        keyAlias: String,
        data: String,
    ): Result<String>

    /**
     * Verifies a signature and data using the key stored under the given alias.
     *
     * @param data The string to be verified.
     * @return If the signature is valid.
     */
    fun verifySignature(
        keyAlias: String,
        data: String,
        signature: String,
    ): Result<Boolean>
}
