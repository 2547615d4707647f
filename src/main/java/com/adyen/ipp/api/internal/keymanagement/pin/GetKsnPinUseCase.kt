/*
 * Suspending, invocable use case in the pin package that yields a byte array or a KeyLoadingError.
 */
package com.adyen.ipp.api.internal.keymanagement.pin

import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError
import com.github.michaelbull.result.Result

internal interface GetKsnPinUseCase {
    suspend operator fun invoke(): Result<ByteArray, KeyLoadingError>
}
