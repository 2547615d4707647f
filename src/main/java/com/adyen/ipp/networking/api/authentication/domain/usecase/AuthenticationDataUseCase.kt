/*
 * Declares a callable use case that takes a Duration, which defaults to zero, and returns an
 * untyped Any result.
 */
package com.adyen.ipp.networking.api.authentication.domain.usecase

import kotlin.time.Duration

public interface AuthenticationDataUseCase {

    public operator fun invoke(disgracePeriod: Duration = Duration.ZERO): Any
}
