/*
 * A FlowCollector that wraps another collector together with a tag. Its emit method is native and
 * suspends through the given Continuation.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class TaggedFlowCollector<T> implements FlowCollector {
    public final FlowCollector collector;
    public final String tag;

    private static native Object[] $ipp_n$Be3010a81(FlowCollector collector, String tag);

    private static native void $ipp_n$Ee3010a81(Object _this, Object state);

    @Override
    public final native Object emit(Object value, Continuation continuation);

    public TaggedFlowCollector(FlowCollector collector, String tag) {
        // Both final fields are assigned in Java first, so the collector and tag are in place
        // before the two native setup steps run.
        this.collector = collector;
        this.tag = tag;
        Object[] __state = $ipp_n$Be3010a81(collector, tag);
        $ipp_n$Ee3010a81(this, __state);
    }

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-954404851);
    }
}
