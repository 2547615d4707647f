@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.adyen.ipp.taptopay

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

// Kotlin, not Java: Updater is a value class, whose set is reachable only under a mangled JVM name;
// ComposeUiNode is internal to Compose (published for its inline functions).
abstract class ComposeNodeLayoutUpdater {

    companion object {
        @JvmStatic
        fun setNodeLayout(
            companion: ComposeUiNode.Companion,
            layoutComposer: Composer,
            measurePolicy: MeasurePolicy,
            localsComposer: Composer,
            localsMap: CompositionLocalMap,
        ) {
            // Measure policy goes to layoutComposer and locals to localsComposer; the two may
            // differ, so keep each value with its composer.
            Updater<ComposeUiNode>(layoutComposer).set(measurePolicy, companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(localsComposer).set(localsMap, companion.SetResolvedCompositionLocals)
        }
    }
}
