package com.adyen.ipp.networking

/**
 * Sends the authentication request for RequestAuthenticationAction.
 */
interface AuthenticationRequestSender
