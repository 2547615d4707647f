/*
 * Declares an internal suspending check that succeeds with Unit or fails with a single data object
 * that carries no detail.
 */
package com.adyen.ipp.networking.api.authentication.domain.usecase

import com.github.michaelbull.result.Result

internal interface CheckValidAuthenticationUseCase {

    suspend operator fun invoke(): Result<Unit, CheckValidAuthenticationError>

    data object CheckValidAuthenticationError
}
