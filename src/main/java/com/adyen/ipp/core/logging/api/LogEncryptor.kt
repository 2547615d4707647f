/*
 * Encrypts text to Base64 and back under a named key alias, with failures returned as a Throwable.
 */
package com.adyen.ipp.core.logging.api

import com.adyen.ipp.core.api.ext.Base64
import com.github.michaelbull.result.Result

internal interface LogEncryptor {
    fun encrypt(keyAlias: String, rawValue: String): Result<Base64, Throwable>
    fun decrypt(keyAlias: String, base64EncryptedValue: Base64): Result<String, Throwable>
}
