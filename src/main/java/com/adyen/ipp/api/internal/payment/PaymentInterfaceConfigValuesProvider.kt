package com.adyen.ipp.api.internal.payment

import com.adyen.ipp.api.internal.payment.model.PaymentInterface
import com.adyen.ipp.api.internal.payment.model.PaymentInterfaceConfigValues

/**
 * Results can differ by offlineMode. Null means no values exist for that interface.
 */
internal interface PaymentInterfaceConfigValuesProvider {

    /** Returns the config values for the given payment interface */
    suspend fun provideValues(paymentInterface: PaymentInterface, offlineMode: Boolean): PaymentInterfaceConfigValues?
}
