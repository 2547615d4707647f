package com.adyen.ipp.taptopay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

public abstract class ComposeNodeLayoutUpdater {

    public static void setNodeLayout(ComposeUiNode.Companion companion, Composer
            layoutComposer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localsMap) {

        // Measure policy goes to layoutComposer and locals to localsComposer; the two may differ,
        // so keep each value with its composer.
        Updater.set_impl_2(layoutComposer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(localsComposer, localsMap, companion.getSetResolvedCompositionLocals());
    }
}
