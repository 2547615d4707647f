/*
 * Suspending, invocable use case in the pin package that returns Unit or a KeyLoadingError.
 */
package com.adyen.ipp.api.internal.keymanagement.pin

import com.adyen.ipp.api.internal.keymanagement.KeyLoadingError
import com.github.michaelbull.result.Result

internal interface SetDukptPinStateUseCase {
    suspend operator fun invoke(): Result<Unit, KeyLoadingError>
}
