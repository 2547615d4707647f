package com.adyen.ipp.t2p.mvi.statemachine.internal;

import com.adyen.ipp.core.api.machine.AdyenEvent;
import com.adyen.ipp.core.api.machine.DefaultAdyenState;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import ru.nsk.kstatemachine.state.ChildMode;

public final class CardFailureState extends DefaultAdyenState
    implements TapToPayInternalState.KernelCardFailureState {

  /**
   * Defaults to false. No Java code in this class writes it.
   */
  public boolean isFailed;

  @Override
  public final native Job onState(CoroutineScope scope, AdyenEvent event);

  private native static void $ipp_pttp$Ece2ac834(Object _this, Object args);

  private native static Object[] $ipp_pttp$Bce2ac834();

  public CardFailureState() {
    // The superclass arguments are supplied by native code.
    this($ipp_pttp$Bce2ac834());
  }

  // args[1] is the default-arguments mask of the compiled constructor call, which a source
  // call has no place for.
  private CardFailureState(Object[] args) {
    // A null args array throws NullPointerException before the superclass exists.
    super((String) args[2], (ChildMode) args[0]);
    $ipp_pttp$Ece2ac834(this, args);
  }

  static {
    // The library is loaded before any instance so the native methods resolve.
    System.loadLibrary("ipp_pttp");
    Loader.l(-1753672707);
  }
}
