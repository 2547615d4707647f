/*
 * A Flow of ThreatModel sets backed by a MutableSharedFlow kept in a final field. collect is
 * native, and as a compiled Kotlin suspend function it takes the collector plus the caller's
 * Continuation.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.maa.api.model.ThreatModel;

import ipp_maa.Loader;

import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ThreatModelFlow implements Flow<Set<? extends ThreatModel>> {
    /**
     * Declared as a plain Flow, so code using this field sees only collect unless it casts back to
     * the mutable type.
     */
    public final Flow source;

    static {
        Loader.l(-241943366);
    }

    public ThreatModelFlow(MutableSharedFlow flow) {
        source = flow;
    }

    @Override
    public final native Object collect(FlowCollector collector, Continuation continuation);
}
