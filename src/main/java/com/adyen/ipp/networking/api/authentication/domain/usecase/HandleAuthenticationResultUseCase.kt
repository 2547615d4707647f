/*
 * Declares an internal suspending handler that takes an AuthenticationResult and returns nothing.
 */
package com.adyen.ipp.networking.api.authentication.domain.usecase

internal interface HandleAuthenticationResultUseCase {

    suspend operator fun invoke(authenticationResult: AuthenticationResult)
}
