package com.adyen.ipp.networking

import com.adyen.ipp.core.logging.api.Logger

/**
 * The backend's authentication API: requests built by the factory, sent through the client on the
 * dispatcher. Its users are native.
 */
class AuthenticationApi(
    val logger: Logger,
    val apiClient: ApiClient,
    val apiRequestFactory: ApiRequestFactory,
    val dispatcher: RequestDispatcher,
)
