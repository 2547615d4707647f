package com.adyen.ipp.core.logging.api

internal interface LogEncryptor {
    /**
     * Failures are returned inside Result instead of being thrown.
     */
    fun encrypt(keyAlias: String, rawValue: String): Result<String>
    fun decrypt(keyAlias: String, base64EncryptedValue: String): Result<String>
}
