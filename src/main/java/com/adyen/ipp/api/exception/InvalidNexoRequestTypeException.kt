package com.adyen.ipp.api.exception

/**
 * An invalid or missing service request type in the provided NEXO object.
 */
class InvalidNexoRequestTypeException(message: String) : IppException(message)
