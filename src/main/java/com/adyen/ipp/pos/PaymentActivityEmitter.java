/*
 * Collects a Kotlin flow for a PaymentActivity; emit is native and gets each value and
 * continuation, and Loader.l runs once at class initialization.
 */
package com.adyen.ipp.pos;

import com.adyen.ipp.ui.PaymentActivity;

import ipp_pm.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PaymentActivityEmitter <T> implements FlowCollector {
    public final PaymentActivity activity;
    static {
        Loader.l(309228765);
    }
    public PaymentActivityEmitter(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final native Object emit(Object var1, Continuation var2) ;
}
