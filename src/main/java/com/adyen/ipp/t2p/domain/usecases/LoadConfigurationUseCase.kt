package com.adyen.ipp.t2p.domain.usecases

import com.adyen.ipp.api.payment.PaymentType

// Loads the native library when this file's class is initialized.
private val nativeLibrary: Unit = System.loadLibrary("ipp_pttp")

/**
 * Responsible for loading configuration data for Tap To Pay given a provided [paymentType].
 */
public interface LoadConfigurationUseCase {
    // The result is Any?, so null is allowed and callers check the type themselves.
    public suspend fun load(paymentType: PaymentType): Any?
}
