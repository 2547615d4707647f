package com.adyen.ipp.networking

/**
 * Encrypts and writes a secure-channel message (ChannelSendContinuation, WriteContinuation); its calls are native.
 */
interface ChannelCryptoService
