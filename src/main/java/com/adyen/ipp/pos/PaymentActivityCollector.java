/*
 * Forwards each value of a collected Kotlin flow, with its continuation, to a native emit, keeping
 * the PaymentActivity in a public field.
 */
package com.adyen.ipp.pos;

import com.adyen.ipp.ui.PaymentActivity;

import ipp_pm.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PaymentActivityCollector<T> implements FlowCollector {
   public final PaymentActivity activity;
    static {
        Loader.l(604062035);
    }
   public PaymentActivityCollector(PaymentActivity activity) {
       this.activity = activity;
   }

   @Override
   public final native Object emit(Object var1, Continuation var2);
}
