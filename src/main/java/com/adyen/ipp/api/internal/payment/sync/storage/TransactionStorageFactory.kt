package com.adyen.ipp.api.internal.payment.sync.storage

internal interface TransactionStorageFactory {
    fun createTransactionStorage(
        name: String,
        encryptionHandler: TransactionEncryptionHandler,
        signatureHandler: TransactionSignatureHandler,
    ): TransactionStorage

    /**
     * Both operations report failure through Result instead of throwing.
     */
    interface TransactionEncryptionHandler {
        // Java implementations (native shells) declare it under this name.
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("encrypt_cZzrOio")
        fun encrypt(rawString: String): Result<String>

        // Java implementations (native shells) declare it under this name.
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("decrypt_jGyKBwQ")
        fun decrypt(encryptedBase64: String): Result<String>

        class EncryptionException(cause: Throwable) : Exception(cause)
    }

    interface TransactionSignatureHandler {
        // Java implementations (native shells) declare it under this name.
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("generateSignature_cZzrOio")
        fun generateSignature(data: String): Result<String>

        /**
         * Success holding false means the signature did not match. A failure Result means the
         * check could not run.
         */
        // Java implementations (native shells) declare it under this name.
        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("verifySignature_ICyi_zE")
        fun verifySignature(data: String, signature: String): Result<Boolean>

        class SignatureException(message: String, cause: Throwable) : Exception(message, cause)
    }
}
