package com.adyen.ipp.common;

import com.adyen.ipp.core.logging.api.LogEncryptor;
import com.adyen.ipp.networking.api.encryption.AndroidEncryptionCompat;
import com.github.michaelbull.result.Result;
import com.github.michaelbull.result.ResultKt;

import java.util.concurrent.Semaphore;

/**
 * LogEncryptor that lets one thread at a time into the shared encryption compat, for both encrypt
 * and decrypt.
 */
public final class ThreadSafeLogEncryptor implements LogEncryptor {

    public final AndroidEncryptionCompat compat;

    // Fair single-permit semaphore serializing access to the encryption compat.
    public final Semaphore lock;

    public ThreadSafeLogEncryptor(AndroidEncryptionCompat compat) {
        this.compat = compat;
        this.lock = new Semaphore(1, true);
    }

    @Override
    public final Object encrypt_T3BZVFY(String value, String alias) {
        // An interrupt cannot abort a waiting log call. The finally block releases the permit even
        // if the compat throws.
        this.lock.acquireUninterruptibly();
        try {
            return this.compat.encrypt_T3BZVFY(value, alias);
        } finally {
            this.lock.release();
        }
    }

    @Override
    public final Object decrypt_YOefYG0(String encrypted, String alias) {
        this.lock.acquireUninterruptibly();
        try {
            Object result = this.compat.decryptWithMigration_YOefYG0(encrypted, alias);
            // A successful result is unwrapped to its raw string. An error result is returned
            // unchanged.
            return Result.isOk_impl(result)
                    ? ResultKt.Ok(((AndroidEncryptionCompat.DecryptedData) Result.getValue_impl(result)).getRawString())
                    : result;
        } finally {
            this.lock.release();
        }
    }
}
