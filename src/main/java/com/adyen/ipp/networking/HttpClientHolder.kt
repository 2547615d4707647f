package com.adyen.ipp.networking

/**
 * Holds the Ktor HttpClient for SecureChannelSetup; its users are native.
 */
interface HttpClientHolder
