package com.adyen.ipp.networking

import com.adyen.ipp.core.logging.api.Logger

/**
 * Sends an authentication request for RequestAuthenticationUseCaseImpl through its sender, with the
 * authentication engine as interceptor; its users are native shells.
 */
class RequestAuthenticationAction(
    val sender: AuthenticationRequestSender,
    val interceptor: RequestInterceptor,
    val logger: Logger,
)
