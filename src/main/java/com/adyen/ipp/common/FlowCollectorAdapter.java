/*
 * Wraps another FlowCollector and stands in for it. Each value goes to the native emit method
 * together with the caller's Continuation.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter<T> implements FlowCollector {
    public final FlowCollector collector;

    static {
        Loader.l(495506580);
    }

    public FlowCollectorAdapter(FlowCollector collector) {
        super();
        this.collector = collector;
    }

    @Override
    public final native Object emit(Object obj, Continuation continuation);
}
