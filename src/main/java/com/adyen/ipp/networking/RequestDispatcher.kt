package com.adyen.ipp.networking

/**
 * Dispatches the authentication API's requests (RequestDispatcherImpl).
 */
interface RequestDispatcher
