/*
 * Feeds a collected Kotlin flow to a StateMachineInput: each value and its continuation go to the
 * native emit, after class setup has loaded ipp_pttp and run Loader.l.
 */
package com.adyen.ipp.taptopay;

import ipp_pttp.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateMachineCollector <T> implements FlowCollector {
    public final com.adyen.ipp.t2p.mvi.statemachine.internal.StateMachineInput stateMachine;

    static {
        System.loadLibrary("ipp_pttp");
        Loader.l(396521463);
    }
    public StateMachineCollector(com.adyen.ipp.t2p.mvi.statemachine.internal.StateMachineInput stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public final native Object emit(Object var1, Continuation var2);
}
