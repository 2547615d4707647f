package com.adyen.ipp.networking.api.authentication.domain.usecase

import com.adyen.ipp.networking.api.authentication.data.AuthenticationData
import com.adyen.ipp.networking.api.model.AuthenticationError
import com.github.michaelbull.result.Result

/** The outcome of an authentication request, as handed to HandleAuthenticationResultUseCase. */
internal typealias AuthenticationResult = Result<AuthenticationData, AuthenticationError>
