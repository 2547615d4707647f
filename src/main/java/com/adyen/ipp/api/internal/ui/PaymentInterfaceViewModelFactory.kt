/*
 * Declares a generic builder of ViewModelProvider.Factory instances for a specific payment
 * interface type and a parcelable type of start parameters.
 */
package com.adyen.ipp.api.internal.ui

import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import com.adyen.ipp.api.internal.pin.PinResultWrapper
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.TransactionRequest
import kotlinx.coroutines.flow.SharedFlow
import kotlin.time.Duration

internal interface PaymentInterfaceViewModelFactory<T : PaymentInterface<*>, I : Parcelable> {

    /**
     * Each call takes the request, the auto-dismiss delay and a shared flow of PIN results, and
     * returns a new factory.
     */
    fun factory(
        paymentInterface: T,
        transactionRequest: TransactionRequest,
        autoDismissDelay: Duration,
        initialParameters: I,
        pinResultFlow: SharedFlow<PinResultWrapper>,
    ): ViewModelProvider.Factory
}
