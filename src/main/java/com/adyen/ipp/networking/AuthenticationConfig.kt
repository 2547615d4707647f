package com.adyen.ipp.networking

/**
 * Configuration of the authentication engine (AuthenticationEngine, AuthenticationRemoteImpl, ClearDataWorkflow); its users are native.
 */
interface AuthenticationConfig
