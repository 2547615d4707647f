/*
 * Implements ClearTransactionStatusUseCase over a TransactionStatusStore. Its invoke is a native
 * suspending call that takes the caller's Continuation.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.usecase.ClearTransactionStatusUseCase;

import ipp_pc.Loader;

import kotlin.coroutines.Continuation;

public final class ClearTransactionStatusUseCaseImpl implements ClearTransactionStatusUseCase {
    public TransactionStatusStore store;

    static {
        Loader.l(-1809513618);
    }

    private static native Object[] $ipp_pc$Bf2012a1c(TransactionStatusStore store);

    private static native void $ipp_pc$Ef2012a1c(Object inst, Object fields);

    public ClearTransactionStatusUseCaseImpl(TransactionStatusStore store) {
        super();
        // Field setup goes through two native static helpers in a fixed order: the first receives
        // store and returns an array, which the second receives along with this. No Java
        // assignment sets store.
        Object[] fields = $ipp_pc$Bf2012a1c(store);
        $ipp_pc$Ef2012a1c(this, fields);
    }

    @Override
    public final native Object invoke(Continuation continuation);
}
