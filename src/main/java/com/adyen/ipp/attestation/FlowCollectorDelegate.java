/*
 * FlowCollector that wraps another collector kept in a final field. Its native emit takes a
 * Continuation, so Kotlin sees it as a suspending emit.
 */
package com.adyen.ipp.attestation;

import ipp_maa.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorDelegate<T> implements FlowCollector {
    public final FlowCollector collector;

    static {
        Loader.l(511426811);
    }

    public FlowCollectorDelegate(FlowCollector collector) {
        this.collector = collector;
    }

    @Override
    public final native Object emit(Object value, Continuation continuation);
}
