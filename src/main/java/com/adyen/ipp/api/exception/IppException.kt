package com.adyen.ipp.api.exception

/**
 * Exception thrown or used by the InPersonPayments API.
 */
sealed class IppException(message: String) : Exception(message)
