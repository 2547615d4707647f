/*
 * Wraps a downstream FlowCollector set once in Java. Each emitted value goes to the native emit
 * together with the caller's continuation.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorWrapper<T> implements FlowCollector {
    public final FlowCollector collector;

    static {
        Loader.l(1879470625);
    }

    public FlowCollectorWrapper(FlowCollector collector) {
        this.collector = collector;
    }

    @Override
    public final native Object emit(Object value, Continuation continuation);
}
