package com.adyen.ipp.networking

/**
 * Sends an authentication request for RequestAuthenticationAction; its users are native shells,
 * no Kotlin caller reads a member.
 */
interface AuthenticationCoordinator
