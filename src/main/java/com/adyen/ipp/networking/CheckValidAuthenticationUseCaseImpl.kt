/*
 * Reports whether the manager's data use case currently yields Ok, and maps every other outcome to
 * CheckValidAuthenticationError.
 */
package com.adyen.ipp.networking

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.authentication.domain.usecase.CheckValidAuthenticationUseCase
import com.adyen.ipp.networking.api.authentication.domain.usecase.CheckValidAuthenticationUseCase.CheckValidAuthenticationError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

/**
 * Passes while the manager's authentication data is valid.
 */
internal class CheckValidAuthenticationUseCaseImpl(
    private val manager: AuthenticationManager,
    private val logger: Logger,
) : CheckValidAuthenticationUseCase {
    override suspend fun invoke(): Result<Unit, CheckValidAuthenticationError> {
        val data = manager.dataUseCase.invoke()
        // The value is read as a Result, and the error payload is dropped, so callers learn only
        // that authentication is not valid, not which state caused it.
        return if ((data as Result<*, *>).isOk) Ok(Unit) else Err(CheckValidAuthenticationError)
    }
}
