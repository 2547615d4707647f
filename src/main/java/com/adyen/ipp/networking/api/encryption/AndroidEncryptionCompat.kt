package com.adyen.ipp.networking.api.encryption

import com.adyen.ipp.core.api.ext.Base64
import com.github.michaelbull.result.Result

/*
 * Provides a compatibility for Android to encrypt strings
 */
interface AndroidEncryptionCompat {
    fun encrypt(
        keyAlias: String,
        rawString: String,
    ): Result<Base64, Throwable>

    // The shouldMigrate indicate that the implementation are upgrading the encryption
    fun decryptWithMigration(
        keyAlias: String,
        encryptedBase64: Base64,
    ): Result<DecryptedData, Throwable>

    /**
     * shouldMigrate defaults to false, so an implementation must set it explicitly to ask callers
     * to re-encrypt.
     */
    class DecryptedData(
        val rawString: String,
        val shouldMigrate: Boolean = false,
    )
}
