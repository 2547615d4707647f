package com.adyen.ipp.networking

/**
 * Configuration of AuthenticationRemoteImpl; its users are native.
 */
interface AuthenticationRemoteConfig
