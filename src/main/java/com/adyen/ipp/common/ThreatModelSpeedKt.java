/*
 * Offers one native function a that turns a set of ThreatModel values and a ResourceManager into a
 * String, annotated with the function group name speed.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.core.api.android.resource.ResourceManager;
import com.adyen.ipp.maa.api.model.ThreatModel;
import com.whitecryption.annotation.FunctionGroup;

import ipp_pc.Loader;

import java.util.Set;

public abstract class ThreatModelSpeedKt {
    static {
        Loader.l(431615026);
    }

    @FunctionGroup(name = "speed")
    public static final native String a(Set<ThreatModel> threatModels, ResourceManager resourceManager);
}
