package com.adyen.ipp.networking.api.authentication.domain.usecase

import com.github.michaelbull.result.Result

/**
 * The outcome of an authentication request, as handed to HandleAuthenticationResultUseCase: the
 * encoded SDK data of the merchant's authentication response, or why there is none.
 */
internal typealias AuthenticationResult = Result<String, Throwable>
