package com.adyen.ipp.networking

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider
import com.adyen.ipp.core.logging.api.Logger

/**
 * Dispatches requests on the dispatchers of dispatcherProvider; SecureChannelLambda runs its
 * secure-channel payloads through it.
 */
class RequestDispatcherImpl(
    val dispatcherProvider: CoroutineDispatcherProvider,
    val logger: Logger,
) : RequestDispatcher
