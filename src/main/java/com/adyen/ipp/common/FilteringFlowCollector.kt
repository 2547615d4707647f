package com.adyen.ipp.common

import kotlinx.coroutines.flow.FlowCollector

/** Forwards to the wrapped collector only the values equal to [Marker.Skip]. */
public class FilteringFlowCollector<T>(
    @JvmField public val `$collector`: FlowCollector<T>,
) : FlowCollector<T> {
    public override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not a Marker.
        if ((value as Marker) == Marker.Skip) {
            `$collector`.emit(value)
        }
    }
}
