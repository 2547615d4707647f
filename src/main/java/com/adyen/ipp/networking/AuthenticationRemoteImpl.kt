package com.adyen.ipp.networking

import com.adyen.ipp.core.logging.api.Logger
import com.adyen.ipp.networking.api.authentication.domain.InstallationIdRepository
import com.adyen.ipp.networking.crypto.signature.verify.SignatureVerificationRepository
import kotlinx.serialization.json.Json

/**
 * The remote side of authentication over its collaborators; its users are native.
 */
class AuthenticationRemoteImpl(
    val config: AuthenticationConfig,
    val signatureVerificationRepository: SignatureVerificationRepository,
    val androidKeyManager: AndroidKeyManager,
    val installationIdRepository: InstallationIdRepository,
    val remoteConfig: AuthenticationRemoteConfig,
    val json: Json,
    val logger: Logger,
) : AuthenticationRemote
