/*
 * A Flow of TransactionMode built from an array of source flows and a TransactionModeHandlerImpl,
 * the same handler type that exposes the mode StateFlow. collect is native, so how the sources are
 * combined and transformed is not done in Java. The constructor stores both inputs in public
 * fields and only then passes them, together with this, to native code in two steps.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.TransactionMode;

import ipp_pc.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CombinedTransactionModeFlow implements Flow<TransactionMode> {
    public final Flow[] combine;
    public final TransactionModeHandlerImpl transform;

    static {
        Loader.l(-864488615);
    }

    private static native Object[] $ipp_pc$B657cf707(Flow[] p0, TransactionModeHandlerImpl p1);

    private static native void $ipp_pc$E657cf707(Object p0, Object p1);

    public CombinedTransactionModeFlow(Flow[] flows, TransactionModeHandlerImpl handler) {
        // Both fields are assigned before the native calls, so they already hold the inputs while
        // construction is being completed.
        combine = flows;
        transform = handler;
        // Construction is completed by native code.
        Object[] initState = $ipp_pc$B657cf707(flows, handler);
        $ipp_pc$E657cf707(this, initState);
    }

    @Override
    public final native Object collect(FlowCollector p0, Continuation p1);
}
