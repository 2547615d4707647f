package com.adyen.ipp.networking

/**
 * Format of a value read from SecureChannelStore; its users are native.
 */
class ValueFormat
