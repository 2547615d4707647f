/*
 * Pairs a transaction state with a connection state as one value object, with equals, hashCode and
 * toString implemented natively. Construction takes two native steps: the first builds an array
 * from both states, and the second applies that array to the new instance.
 */
package com.adyen.ipp.pos;

import com.adyen.ipp.api.internal.payment.TransactionStateHandler;
import com.adyen.ipp.networking.api.ConnectivityStateHandler;

import ipp_pm.Loader;

public final class CombinedPaymentState {
    public TransactionStateHandler.TransactionState transactionState;
    public ConnectivityStateHandler.ConnectionState connectionState;

    static {
        Loader.l(1947116564);
    }

    private static native Object[] $ipp_pm$B8695eda3(TransactionStateHandler.TransactionState transactionState, ConnectivityStateHandler.ConnectionState connectionState);

    private static native void $ipp_pm$E8695eda3(Object thisObject, Object state);

    public CombinedPaymentState(TransactionStateHandler.TransactionState transactionState, ConnectivityStateHandler.ConnectionState connectionState) {
        // Native code builds the initial state and applies it to this instance.
        Object[] states = $ipp_pm$B8695eda3(transactionState,connectionState);
        // Runs last, with this instance and the array from the previous call; the Java constructor
        // assigns neither public field itself.
        $ipp_pm$E8695eda3(this, states);
    }

    @Override
    public final native boolean equals(Object object);

    @Override
    public final native int hashCode();

    @Override
    public final native String toString();
}
