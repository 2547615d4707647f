/*
 * Declares a suspending, callable action that clears authentication and returns nothing.
 */
package com.adyen.ipp.networking.api.authentication.domain.usecase

public interface ClearAuthenticationUseCase {

    public suspend operator fun invoke()
}
