/*
 * A ThreatConfig implementation that keeps a coroutine scope, a ModelTransform, a timeout in
 * milliseconds, a CompletableJob and a dispatcher provider in public mutable fields.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.coroutine.CoroutineDispatcherProvider;

import ipp_maa.Loader;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;

public final class ThreatMonitorJob implements ThreatConfig {

    public ModelTransform source;
    public CoroutineScope scope;
    public long timeoutMillis;
    public CompletableJob job;
    public CoroutineDispatcherProvider dispatcherProvider;

    static {
        Loader.l(1362058238);
    }

    /**
     * Takes scope before source, which differs from the field order, and takes no job argument; no
     * Java code here assigns job.
     */
    private static native Object[] $ipp_maa$B60b04cb7(CoroutineScope scope, ModelTransform source, long timeoutMillis, CoroutineDispatcherProvider dispatcherProvider);

    private static native void $ipp_maa$E60b04cb7(Object self, Object fields);

    public ThreatMonitorJob(CoroutineScope scope, ModelTransform source, long timeoutMillis, CoroutineDispatcherProvider dispatcherProvider) {
        $ipp_maa$E60b04cb7(this, $ipp_maa$B60b04cb7(scope, source, timeoutMillis, dispatcherProvider));
    }

    public final native void a();

    public static final native ConfigState a(ConfigState state);

    /**
     * Adapts the static a(ConfigState) to Function1 through a method reference, so it fits
     * anywhere a ConfigState update function is expected.
     */
    private static Function1<ConfigState, ConfigState> applyPendingReference() {
        return ThreatMonitorJob::a;
    }
}
