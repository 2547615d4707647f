package com.adyen.ipp.common;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Presents an untyped flow as a Flow of Marker. Values reach the caller's collector only through
 * FilteringFlowCollector.
 */
public final class TypedFlowWrapper implements Flow<Marker> {
    public final Flow flow;

    public TypedFlowWrapper(Flow flow) {
        super();
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.flow.collect(new FilteringFlowCollector<>(collector), continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Any other result
        // completes with Unit.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED() == result ? result : Unit.INSTANCE;
    }
}
