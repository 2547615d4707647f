/*
 * Implements MonitoringManager. It exposes a StateFlow of pipeline state and a suspending warm-up
 * start, both native. Construction hands all six collaborators, in order, to the first native
 * step, and that step's array goes to the second.
 */
package com.adyen.ipp.attestation;

import com.adyen.ipp.common.ConfigurationHandlerImpl;
import com.adyen.ipp.maa.api.MonitoringManager;

import ipp_maa.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public final class MonitoringManagerImpl implements MonitoringManager {
    public StateFlow pipelineState;
    public ModelTransform pipeline;

    static {
        Loader.l(602149824);
    }

    private static native Object[] $ipp_maa$B8b50206a(ModelTransform pipeline, MonitoringPipeline monitoringPipeline, ConfigurationHandlerImpl configurationHandler, WarmUpRunner warmUpRunner, MonitorDependencies dependencies, ThreatConfig threatConfig);

    private static native void $ipp_maa$E8b50206a(Object instance, Object args);

    /**
     * Only pipeline has a matching field here. monitoringPipeline, configurationHandler,
     * warmUpRunner, dependencies and threatConfig reach native code only.
     */
    public MonitoringManagerImpl(ModelTransform pipeline, MonitoringPipeline monitoringPipeline, ConfigurationHandlerImpl configurationHandler, WarmUpRunner warmUpRunner, MonitorDependencies dependencies, ThreatConfig threatConfig) {
        Object[] args = $ipp_maa$B8b50206a(pipeline, monitoringPipeline, configurationHandler, warmUpRunner, dependencies, threatConfig);
        $ipp_maa$E8b50206a(this, args);
    }

    @Override
    public final native StateFlow getPipelineState();

    /**
     * As a compiled Kotlin suspend function, startWarmUp takes the caller's Continuation and may
     * return the coroutine suspended marker instead of a final value.
     */
    @Override
    public final native Object startWarmUp(Continuation continuation);
}
