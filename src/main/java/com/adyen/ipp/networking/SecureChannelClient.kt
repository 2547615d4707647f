package com.adyen.ipp.networking

/**
 * Client side of the secure channel: key lookup and rotation (KeyLookup/KeyRotation/SecureChannel continuations); its calls are native.
 */
interface SecureChannelClient
