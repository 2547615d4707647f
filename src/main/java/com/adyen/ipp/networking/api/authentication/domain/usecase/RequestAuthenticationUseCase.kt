/*
 * Declares a suspending trigger that requests authentication, with no arguments and no result.
 */
package com.adyen.ipp.networking.api.authentication.domain.usecase

interface RequestAuthenticationUseCase {

    suspend operator fun invoke()
}
