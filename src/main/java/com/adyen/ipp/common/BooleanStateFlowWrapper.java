/*
 * Exposes a StateFlow as a Flow of Boolean values, keeping the delegate in source while collect
 * itself is a native method. The class calls Loader.l once when it is loaded, which happens before
 * any instance exists.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class BooleanStateFlowWrapper implements Flow<Boolean> {
    public final Flow source;

    static {
        Loader.l(-1682860790);
    }

    /**
     * The StateFlow is stored as given, with no copy or null check.
     */
    public BooleanStateFlowWrapper(StateFlow delegate) {
        this.source = delegate;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public native Object collect(FlowCollector<? super Boolean> flowCollector, Continuation<? super Unit> continuation);
}
