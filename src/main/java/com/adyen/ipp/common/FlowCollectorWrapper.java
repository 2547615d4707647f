/*
 * Wraps another FlowCollector, keeping it in delegate, while emit is a native method. The class
 * calls Loader.l once when it is loaded.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorWrapper<T> implements FlowCollector<T> {
    public final FlowCollector<? super T> delegate;

    static {
        Loader.l(1829466436);
    }

    /**
     * The delegate may accept any supertype of T, so a collector of a broader type can sit behind
     * this one.
     */
    public FlowCollectorWrapper(FlowCollector<? super T> flowCollector) {
        this.delegate = flowCollector;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public native Object emit(T t, Continuation<? super Unit> continuation);
}
