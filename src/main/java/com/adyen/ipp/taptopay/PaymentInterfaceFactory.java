package com.adyen.ipp.taptopay;

import android.os.Parcelable;

import androidx.lifecycle.ViewModelProvider;

import com.adyen.ipp.api.internal.ui.PaymentInterfaceViewModelFactory;
import com.adyen.ipp.api.payment.PaymentInterface;
import com.adyen.ipp.api.payment.TransactionRequest;
import com.adyen.ipp.core.api.di.Container;

import ipp_pttp.Loader;

import kotlinx.coroutines.flow.SharedFlow;

public final class PaymentInterfaceFactory <T extends PaymentInterface<?>, I extends Parcelable> implements PaymentInterfaceViewModelFactory {

    static {
        System.loadLibrary("ipp_pttp");
        Loader.l(-1957568831);
    }

    public final Container container;

    /**
     * Only the container is stored; request, timeout, client data and the second-tap flow arrive
     * with each factory call, so one instance can serve many transactions.
     */
    public PaymentInterfaceFactory(Container container) {

        super();
        this.container = container;

    }

    @Override
    public final native ViewModelProvider.Factory factory_1Y68eR8(PaymentInterface paymentInterface, TransactionRequest request, long timeout, Parcelable clientData, SharedFlow secondTapFlow);
}
