package com.adyen.ipp.networking.api.encryption

/*
 * Provides a compatibility for Android to encrypt strings
 */
interface AndroidEncryptionCompat {
    fun encrypt(
        keyAlias: String,
        rawString: String,
    ): Result<Unit>

    // The shouldMigrate indicate that the implementation are upgrading the encryption
    fun decryptWithMigration(
        keyAlias: String,
        encryptedBase64: String,
    ): Result<DecryptedData>

    /**
     * shouldMigrate defaults to false, so an implementation must set it explicitly to ask callers
     * to re-encrypt.
     */
    class DecryptedData(
        val rawString: String,
        val shouldMigrate: Boolean = false,
    )
}
