package com.adyen.ipp.networking

/**
 * Body parsed by ResponseParser and written by the request executor; its users are native.
 */
class RequestBodyHolder
