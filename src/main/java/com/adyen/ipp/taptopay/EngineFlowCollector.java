/*
 * Collects a Kotlin flow for a TapToPayEngine within a CoroutineScope, passing each value and
 * continuation to a native emit.
 */
package com.adyen.ipp.taptopay;

import com.adyen.ipp.t2p.engine.TapToPayEngine;

import ipp_pttp.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class EngineFlowCollector <T> implements FlowCollector {

    public final TapToPayEngine engine;
    public final CoroutineScope scope;

    static {
        // Static setup loads ipp_pttp before calling Loader.l, and both finish before the
        // constructor's native calls can run.
        System.loadLibrary("ipp_pttp");
        Loader.l(1597473148);
    }

    private static native Object[] $ipp_pttp$B230311bf(TapToPayEngine engine, CoroutineScope scope);

    private static native void $ipp_pttp$E230311bf(Object instance, Object state);

    public EngineFlowCollector(TapToPayEngine engine, CoroutineScope scope) {
        this.engine = engine;
        this.scope = scope;

        // Native code builds the initial state and applies it to this instance.
        Object[] state = $ipp_pttp$B230311bf(engine, scope);

        // Runs last, after both fields are assigned, with this instance and the array built from
        // the same engine and scope.
        $ipp_pttp$E230311bf(this, state);

    }

    @Override
    public final native Object emit(Object var1, Continuation var2);
}
