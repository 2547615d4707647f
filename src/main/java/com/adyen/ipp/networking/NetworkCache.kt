package com.adyen.ipp.networking

/**
 * Cache handed to NetworkClient; its users are native.
 */
interface NetworkCache
