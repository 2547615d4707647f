/*
 * Suspending, invocable use case that yields a byte array or a KeyLoadingError.
 */
package com.adyen.ipp.api.internal.keymanagement

import com.github.michaelbull.result.Result

internal interface GetKsnUseCase {
    suspend operator fun invoke(): Result<ByteArray, KeyLoadingError>
}
