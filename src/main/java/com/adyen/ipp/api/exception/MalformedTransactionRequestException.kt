package com.adyen.ipp.api.exception

/**
 * Exception thrown by the InPersonPayments if the TAPI request is malformed.
 */
class MalformedTransactionRequestException(parsingError: Error) :
    IppException("Unable to parse TAPI request: ${parsingError.message}.")
