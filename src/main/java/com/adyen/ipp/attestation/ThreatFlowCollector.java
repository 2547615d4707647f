/*
 * A FlowCollector that forwards each emitted value to the native a(WarmUpError). It keeps
 * MonitorDependencies and a ModelTransform in final fields that are set before $ipp_maa$E70374ecb
 * runs.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.common.WarmUpError;
import com.adyen.ipp.maa.api.model.AdyenThreat;

import ipp_maa.Loader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class ThreatFlowCollector<T> implements FlowCollector {

    public final MonitorDependencies deps;
    public final ModelTransform source;

    static {
        Loader.l(1726133388);
    }

    private static native Object[] $ipp_maa$B70374ecb(MonitorDependencies deps, ModelTransform source);

    private static native void $ipp_maa$E70374ecb(Object self, Object fields);

    public ThreatFlowCollector(MonitorDependencies deps, ModelTransform source) {
        this.deps = deps;
        this.source = source;
        $ipp_maa$E70374ecb(this, $ipp_maa$B70374ecb(deps, source));
    }

    public final native Unit a(WarmUpError result);

    /**
     * Captures the given threat and returns a ConfigState-to-ConfigState function that passes the
     * threat and its state argument to the static a.
     */
    private static Function1<ConfigState, ConfigState> threatCallback(AdyenThreat adyenThreat) {
        return state -> a(adyenThreat, state);
    }

    public static final native ConfigState a(AdyenThreat adyenThreat, ConfigState state);

    @Override
    public final Object emit(Object output, Continuation continuation) {
        return a((WarmUpError) output);
    }

}
