package com.adyen.ipp.taptopay

import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import com.adyen.ipp.api.internal.pin.PinResultWrapper
import com.adyen.ipp.api.internal.ui.PaymentInterfaceViewModelFactory
import com.adyen.ipp.api.payment.PaymentInterface
import com.adyen.ipp.api.payment.TransactionRequest
import com.adyen.ipp.core.api.di.Container
import ipp_pttp.Loader
import kotlin.time.Duration
import kotlinx.coroutines.flow.SharedFlow

// Kotlin, not Java: factory takes a Duration, so its JVM name is mangled (factory-…), which a Java
// class can neither declare nor override.
internal class PaymentInterfaceFactory<T : PaymentInterface<*>, I : Parcelable>(
    @JvmField val container: Container,
) : PaymentInterfaceViewModelFactory<T, I> {

    /**
     * Only the container is stored; request, timeout, client data and the second-tap flow arrive
     * with each factory call, so one instance can serve many transactions.
     */
    external override fun factory(
        paymentInterface: T,
        transactionRequest: TransactionRequest,
        autoDismissDelay: Duration,
        initialParameters: I,
        pinResultFlow: SharedFlow<PinResultWrapper>,
    ): ViewModelProvider.Factory

    companion object {
        init {
            System.loadLibrary("ipp_pttp")
            Loader.l(-1957568831)
        }
    }
}
