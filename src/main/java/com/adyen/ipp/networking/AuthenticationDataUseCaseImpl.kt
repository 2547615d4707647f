package com.adyen.ipp.networking

import com.adyen.ipp.networking.api.authentication.data.isValid
import com.adyen.ipp.networking.api.authentication.domain.AuthenticationState
import com.adyen.ipp.networking.api.authentication.domain.usecase.AuthenticationDataUseCase
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlin.time.Duration

/**
 * The authentication data held by the repository: Ok with the data while it is valid for
 * disgracePeriod, else Err with the current state.
 */
class AuthenticationDataUseCaseImpl(
    private val repository: AuthenticationRepository,
) : AuthenticationDataUseCase {
    override fun invoke(disgracePeriod: Duration): Any {
        val state = repository.state.value
        return if (state is AuthenticationState.Received && state.authData.isValid(disgracePeriod)) {
            Ok(state.authData)
        } else {
            Err(state)
        }
    }
}
