/*
 * Suspending, invocable use case that returns Unit or a KeyLoadingError.
 */
package com.adyen.ipp.api.internal.keymanagement

import com.github.michaelbull.result.Result

internal interface SetDukptStateUseCase {
    suspend operator fun invoke(): Result<Unit, KeyLoadingError>
}
