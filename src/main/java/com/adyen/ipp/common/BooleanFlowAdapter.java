/*
 * Wraps a StateFlow so it can be handed out as a Flow of Boolean. Collection goes through the
 * native collect method, and the wrapped flow stays readable in a public final field.
 */
package com.adyen.ipp.common;

import ipp_pc.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class BooleanFlowAdapter implements Flow<Boolean> {
    public final Flow flow;

    static {
        Loader.l(429200907);
    }

    public BooleanFlowAdapter(StateFlow flow) {
        super();
        this.flow = flow;
    }

    @Override
    public final native Object collect(FlowCollector collector, Continuation continuation);

}
