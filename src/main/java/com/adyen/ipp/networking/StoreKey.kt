package com.adyen.ipp.networking

/**
 * Key of a value kept by SecureChannelStore; its users are native.
 */
class StoreKey
