/*
 * Collects a Kotlin flow on behalf of the StateMachineRunner held in stateHolder; emit is native,
 * and class setup loads ipp_pttp and calls Loader.l.
 */
package com.adyen.ipp.taptopay;

import com.adyen.ipp.t2p.mvi.statemachine.internal.StateMachineRunner;

import ipp_pttp.Loader;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StatusFlowCollector <T> implements FlowCollector {

   public final StateMachineRunner stateHolder;
   static {
      System.loadLibrary("ipp_pttp");
      Loader.l(-722458798);
   }

   public StatusFlowCollector(StateMachineRunner stateHolder) {
      this.stateHolder = stateHolder;
   }

   @Override
   public final native Object emit(Object var1, Continuation var2);
}
