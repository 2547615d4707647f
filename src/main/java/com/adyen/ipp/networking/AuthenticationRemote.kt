package com.adyen.ipp.networking

/**
 * The remote side of authentication (token requests, mode of operation). Its implementations are native shells that call it from native code; no Kotlin caller reads a member.
 */
interface AuthenticationRemote
