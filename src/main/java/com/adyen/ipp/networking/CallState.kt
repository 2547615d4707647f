package com.adyen.ipp.networking

/**
 * State of an AuthenticationManager call, kept by RemoteCallContinuation; its users are native.
 */
class CallState
