package com.adyen.ipp.networking

import com.adyen.ipp.core.logging.api.Logger

/**
 * The authentication engine's event listener, over the remote and the SDK configuration; its users
 * are native.
 */
class AuthenticationSignalHandler(
    val remote: AuthenticationRemote,
    val sdkConfig: SdkConfig,
    val logger: Logger,
) : EventListener
