package com.adyen.ipp.networking

/**
 * One authentication exchange (submit, poll, retry, timeout); the AuthenticationFlow* continuations hold its suspended calls, which are native.
 */
interface AuthenticationFlow
