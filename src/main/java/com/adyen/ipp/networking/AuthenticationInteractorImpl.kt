package com.adyen.ipp.networking

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.crypto.signature.verify.SignatureVerificationRepository

/**
 * Runs the authentication exchange: the API's request, its response decoded and its signature
 * verified; its users are native.
 */
class AuthenticationInteractorImpl(
    val signatureVerificationRepository: SignatureVerificationRepository,
    val remote: AuthenticationRemote,
    val responseDecoder: ResponseDecoder,
    val requestLogger: RequestLogger,
    val api: AuthenticationApi,
    val logger: Logger,
) : AuthenticationInteractor
