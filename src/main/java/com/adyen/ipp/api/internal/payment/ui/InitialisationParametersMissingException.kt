package com.adyen.ipp.api.internal.payment.ui

/**
 * Thrown if [PaymentViewModel.loadInitialData] was not called
 */
internal class InitialisationParametersMissingException :
    RuntimeException("Setup object not present on initial Intent")
