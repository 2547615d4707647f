/*
 * A Flow of String that wraps another Flow together with a tag. Its collect method is native and
 * receives the downstream collector and a Continuation.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TaggedFlow implements Flow<String> {
    public final Flow flow;
    public final String tag;

    private static native Object[] $ipp_n$Bfcdf5151(Flow flow, String tag);

    private static native void $ipp_n$Efcdf5151(Object _this, Object state);

    @Override
    public final native Object collect(FlowCollector flowCollector, Continuation continuation);

    public TaggedFlow(Flow flow, String tag) {
        // Both fields are assigned in Java before the native setup runs, so flow and tag already
        // hold the constructor arguments when the native steps see this instance.
        this.flow = flow;
        this.tag = tag;
        Object[] __state = $ipp_n$Bfcdf5151(flow, tag);
        $ipp_n$Efcdf5151(this, __state);
    }

    static {
        System.loadLibrary("ipp_n");
        Loader.l(496102452);
    }
}
