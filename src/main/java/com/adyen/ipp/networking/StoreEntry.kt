package com.adyen.ipp.networking

/**
 * Entry kept by SecureChannelStore; its users are native.
 */
class StoreEntry
