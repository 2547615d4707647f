package com.adyen.ipp.common

/**
 * Sends the diagnosis messages; MessageTransport is the implementation, whose members are native.
 */
interface MessageSender
