package com.adyen.ipp.networking

/**
 * The secure-channel setup, implemented by SecureChannelSetup; its users are native.
 */
interface SetupContract
