/*
 * A flow collector tied to a TransactionRootState. Each emitted value is cast to a Set and passed,
 * with the continuation, to a native method.
 */
package com.adyen.ipp.t2p.mvi.statemachine.internal;

import com.adyen.ipp.maa.api.model.ThreatModel;

import ipp_pttp.Loader;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class ThreatModelCollector<T> implements FlowCollector {

  public final TransactionRootState owner;

  public static final native CharSequence a(ThreatModel threatModel);

  private static Function1<ThreatModel, CharSequence> $ipp_pttp$Cb7e26a05() {
    return ThreatModelCollector::a;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    // A value that is not a Set throws ClassCastException here. The returned Object follows the
    // suspend convention and may be the suspension marker.
    return a((Set) value, continuation);
    }

  public final native Object a(Set set, Continuation continuation);

  public ThreatModelCollector(TransactionRootState owner) {
    this.owner = owner;
  }

  static {
    System.loadLibrary("ipp_pttp");
    Loader.l(-94362193);
  }
}
