package com.adyen.ipp.networking

import com.adyen.ipp.networking.api.authentication.domain.AuthenticationState
import com.adyen.ipp.networking.api.authentication.domain.usecase.AuthenticationResult
import com.adyen.ipp.networking.api.authentication.domain.usecase.HandleAuthenticationResultUseCase
import com.github.michaelbull.result.fold

/**
 * Stores an authentication outcome in the repository: the data when received, else the error.
 */
internal class HandleAuthenticationResultUseCaseImpl(
    private val repository: AuthenticationRepository,
) : HandleAuthenticationResultUseCase {
    override suspend fun invoke(authenticationResult: AuthenticationResult) {
        repository.updateState(
            authenticationResult.fold(
                success = { AuthenticationState.Received(it) },
                failure = { AuthenticationState.Error(it) },
            )
        )
    }
}
