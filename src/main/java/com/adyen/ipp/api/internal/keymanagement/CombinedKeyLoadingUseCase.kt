/*
 * Suspending, invocable use case that returns Unit on success or fails with a KeyLoadingError.
 */
package com.adyen.ipp.api.internal.keymanagement

import com.github.michaelbull.result.Result

internal interface CombinedKeyLoadingUseCase {
    suspend operator fun invoke(): Result<Unit, KeyLoadingError>
}
