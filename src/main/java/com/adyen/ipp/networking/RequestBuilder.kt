package com.adyen.ipp.networking

/**
 * Builds secure-channel requests; implemented by SecureChannelStore and handed to NetworkClient, whose calls are native.
 */
interface RequestBuilder
