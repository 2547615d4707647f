package com.adyen.ipp.attestation;

import kotlin.jvm.functions.Function1;

/**
 * A stage of the threat pipeline whose state is updated per key (ModelTransform.applyTo);
 * ThreatPipeline runs the stages.
 */
public interface PipelineStage {
    void update(StateKey key, Function1<ConfigState, ConfigState> transform);
}
