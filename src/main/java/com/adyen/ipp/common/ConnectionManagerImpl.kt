package com.adyen.ipp.common

import com.adyen.ipp.api.internal.payment.CheckoutPosRepository

/**
 * The ConnectionManager that RepositoryServiceProvider builds around the CheckoutPosRepository.
 */
internal class ConnectionManagerImpl(
    @JvmField val repository: CheckoutPosRepository,
) : ConnectionManager
