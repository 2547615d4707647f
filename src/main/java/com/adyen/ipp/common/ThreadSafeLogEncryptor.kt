package com.adyen.ipp.common

import com.adyen.ipp.core.api.ext.Base64
import com.adyen.ipp.core.logging.api.LogEncryptor
import com.adyen.ipp.networking.api.encryption.AndroidEncryptionCompat
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import java.util.concurrent.Semaphore

/**
 * LogEncryptor that lets one thread at a time into the shared encryption compat, for both encrypt
 * and decrypt.
 */
internal class ThreadSafeLogEncryptor(
    @JvmField val compat: AndroidEncryptionCompat,
) : LogEncryptor {

    // Fair single-permit semaphore serializing access to the encryption compat.
    @JvmField
    val lock: Semaphore = Semaphore(1, true)

    override fun encrypt(keyAlias: String, rawValue: String): Result<Base64, Throwable> {
        // An interrupt cannot abort a waiting log call. The finally block releases the permit even
        // if the compat throws.
        lock.acquireUninterruptibly()
        try {
            return compat.encrypt(keyAlias, rawValue)
        } finally {
            lock.release()
        }
    }

    override fun decrypt(keyAlias: String, base64EncryptedValue: Base64): Result<String, Throwable> {
        lock.acquireUninterruptibly()
        try {
            // A successful result is unwrapped to its raw string. An error result is returned
            // unchanged.
            return compat.decryptWithMigration(keyAlias, base64EncryptedValue).map { it.rawString }
        } finally {
            lock.release()
        }
    }
}
