package com.adyen.ipp.api.exception

/**
 * Exception thrown by the InPersonPayments if the Diagnosis request is malformed.
 */
class MalformedDiagnosisRequestException(parsingError: Error) :
    IppException("Unable to parse Diagnosis request: ${parsingError.message}.")
