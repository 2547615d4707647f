package com.adyen.ipp.t2p.domain.usecases

import com.adyen.ipp.api.payment.TransactionRequest

// Loads the native library when this file's class is initialized.
private val nativeLibrary: Unit = System.loadLibrary("ipp_pttp")

/**
 * Contains the work needed to start a transaction via Tap To Pay.
 */
public interface TapToPayStartTransactionUseCase {
    // The result is Any?, so null is allowed and callers check the type themselves.
    public suspend fun start(request: TransactionRequest, sessionId: String): Any?
}
