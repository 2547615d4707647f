/*
 * FlowCollector tied to an AttestationTokenMonitor. It accepts TokenRef values, but only the
 * continuation is forwarded to the native a, so the emitted value is not passed on.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateFlowCollector<T> implements FlowCollector {
    public final AttestationTokenMonitor monitor;

    static {
        Loader.l(1589402749);
    }

    public StateFlowCollector(AttestationTokenMonitor monitor) {
        this.monitor = monitor;
    }

    public final native Object a(Continuation continuation);

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast rejects values that are not a TokenRef.
        TokenRef ref = (TokenRef) value;
        // Every emission calls a(continuation) whatever the TokenRef holds; a null value passes
        // the cast unchanged.
        return a(continuation);
    }
}
