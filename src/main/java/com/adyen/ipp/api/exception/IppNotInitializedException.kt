package com.adyen.ipp.api.exception

/**
 * Exception thrown by the InPersonPayments if the SDK has not been initialized.
 */
class IppNotInitializedException(
    override val message: String = "InPersonPayments object needs to be initialized with an Application before it can be used.",
    cause: Throwable? = null,
) : RuntimeException(message, cause)
