package com.adyen.ipp.networking

/**
 * The secure-channel network client, implemented by NetworkClient; its users are native.
 */
interface NetworkClientApi
