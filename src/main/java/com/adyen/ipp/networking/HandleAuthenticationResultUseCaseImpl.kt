/*
 * Turns an authentication result into the repository's next state. An Ok string is decoded as
 * AuthenticationData JSON and stored as Received, and any failure, whether from the result or from
 * decoding, is stored as Error.
 */
package com.adyen.ipp.networking

import com.adyen.ipp.networking.api.authentication.data.AuthenticationData
import com.adyen.ipp.networking.api.authentication.domain.AuthenticationState
import com.adyen.ipp.networking.api.authentication.domain.usecase.AuthenticationResult
import com.adyen.ipp.networking.api.authentication.domain.usecase.HandleAuthenticationResultUseCase
import com.adyen.ipp.networking.api.model.AuthenticationError
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.fold
import com.github.michaelbull.result.runCatching
import kotlinx.serialization.json.Json

/**
 * Stores an authentication outcome in the repository: the data when received (the SDK data is the
 * JSON of AuthenticationData), else the error.
 */
internal class HandleAuthenticationResultUseCaseImpl(
    private val repository: AuthenticationRepository,
) : HandleAuthenticationResultUseCase {
    /**
     * ignoreUnknownKeys lets extra fields in the encoded data through instead of failing the
     * decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun invoke(authenticationResult: AuthenticationResult) {
        // A failure that is already an AuthenticationError is kept as it is. Anything else, such
        // as an exception caught by runCatching while decoding, is wrapped in RequestFailed, so
        // the state always ends up as Received or Error.
        repository.updateState(
            authenticationResult
                .andThen { encoded -> runCatching { json.decodeFromString(AuthenticationData.serializer(), encoded) } }
                .fold(
                    success = { AuthenticationState.Received(it) },
                    failure = { AuthenticationState.Error(it as? AuthenticationError ?: AuthenticationError.RequestFailed(it)) },
                )
        )
    }
}
