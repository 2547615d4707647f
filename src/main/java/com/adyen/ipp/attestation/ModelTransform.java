/*
 * An interface with no abstract methods whose static helper runs an update that leaves the state
 * unchanged.
 */
package com.adyen.ipp.attestation;

import kotlin.jvm.functions.Function1;

public interface ModelTransform {
    // Runs an identity update for the given key.
    static void applyTo(ModelTransform transform, StateKey key) {
        // identity returns the very ConfigState it is given. The cast below throws
        // ClassCastException unless the transform is also a PipelineStage.
        Function1 identity = (Function1<ConfigState, ConfigState>) ModelTransform::identity;
        ((PipelineStage) transform).update(key, identity);
    }

    static ConfigState identity(ConfigState state) {
        return state;
    }
}
