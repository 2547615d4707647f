package com.adyen.ipp.networking

/**
 * Prepares requests on the secure channel (ChannelContinuation, PrepareRequestContinuation); its calls are native.
 */
interface ChannelHandler
