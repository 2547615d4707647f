/*
 * Declares a public suspending secure-session check whose only failure value is one data object,
 * so callers learn just pass or fail.
 */
package com.adyen.ipp.networking.api.authentication.domain.usecase

import com.github.michaelbull.result.Result

public interface CheckValidSecureSessionUseCase {

    public suspend operator fun invoke(): Result<Unit, CheckSecureSessionError>

    public data object CheckSecureSessionError
}
