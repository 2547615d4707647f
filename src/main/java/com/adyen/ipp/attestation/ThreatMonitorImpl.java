/*
 * Implements ThreatMonitor. Scan start and stop, threat notification and the snapshot SharedFlow
 * are all native. Construction sends a CoroutineScope, host info, logger, transform, evaluator and
 * resources through two native steps in order. Two private factories wrap the static a overloads
 * as Function1 values, so they can be passed where Kotlin lambdas are expected.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.core.api.android.HostAppInfo;
import com.adyen.ipp.core.api.android.resource.ResourceManager;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.maa.api.ThreatMonitor;
import com.adyen.ipp.maa.api.model.ThreatModel;

import ipp_maa.Loader;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharedFlow;

public final class ThreatMonitorImpl implements ThreatMonitor {
    public ModelTransform transform;
    public ResourceManager resources;
    public HostAppInfo hostInfo;
    public SharedFlow snapshotFlow;
    public Tag2 evaluator;
    public Logger logger;

    static {
        Loader.l(1105266869);
    }

    private static native Object[] $ipp_maa$Bc2b907e0(CoroutineScope scope, HostAppInfo hostInfo, Logger logger, ModelTransform transform, Tag2 evaluator, ResourceManager resources);

    /**
     * The lambda casts its argument to ThreatModel when invoked, so a wrong type throws
     * ClassCastException at call time, not when the function is built.
     */
    private static Function1 describeModelFn(ThreatMonitorImpl self) {
        return m -> a(self, (ThreatModel) m);
    }

    private static Function1 applyThreatFn(ThreatMonitor.NotifiableThreat threat, ThreatMonitorImpl self) {
        // Captures the threat and this monitor. Each call casts its input to ConfigState and
        // returns a's ConfigState, matching the Function1<ConfigState, ConfigState> shape that
        // ModelTransform.applyTo also uses.
        return s -> a(threat, self, (ConfigState) s);
    }

    private static native void $ipp_maa$Ec2b907e0(Object instance, Object args);

    public ThreatMonitorImpl(CoroutineScope scope, HostAppInfo hostInfo, Logger logger, ModelTransform transform, Tag2 evaluator, ResourceManager resources) {
        // ThreatMonitor is an interface, so super() is Object's constructor; the CoroutineScope is
        // only forwarded and gets no field of its own.
        super();
        Object[] args = $ipp_maa$Bc2b907e0(scope, hostInfo, logger, transform, evaluator, resources);
        $ipp_maa$Ec2b907e0(this, args);
    }

    public static final native ConfigState a(ThreatMonitor.NotifiableThreat threat, ThreatMonitorImpl monitor, ConfigState state);

    public static final native CharSequence a(ThreatMonitorImpl monitor, ThreatModel model);

    public final native String a(Collection models);

    @Override
    public final native SharedFlow getThreatSnapshotFlow();

    @Override
    public final native void notifyThreat(ThreatMonitor.NotifiableThreat threat);

    @Override
    public final native void startThreatScan();

    @Override
    public final native void stopThreatScan();
}
