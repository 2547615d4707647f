package com.adyen.ipp.t2p.mvi.statemachine.internal;

import com.adyen.ipp.core.api.machine.DefaultAdyenState;
import com.adyen.ipp.t2p.mvi.statemachine.TapToPayEvent;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import ru.nsk.kstatemachine.state.ChildMode;

public final class CardParentState extends DefaultAdyenState<TapToPayEvent>
    implements TapToPayInternalState.KernelCardParentState {

  private static native void $ipp_pttp$COI();

  private native static Object[] $ipp_pttp$Bce38dfb5();

  private native static void $ipp_pttp$Ece38dfb5(Object _this, Object args);

  public CardParentState() {
    // The superclass arguments are supplied by native code.
    this($ipp_pttp$Bce38dfb5());
  }

  // args[1] is the default-arguments mask of the compiled constructor call, which a source
  // call has no place for.
  private CardParentState(Object[] args) {
    super((String) args[2], (ChildMode) args[0]);
    $ipp_pttp$Ece38dfb5(this, args);
  }

  /**
   * Shared instance. Nothing in this class's Java code assigns it, so it stays null unless it is
   * set elsewhere.
   */
  public static CardParentState instance;

  static {
    System.loadLibrary("ipp_pttp");
    Loader.l(1418369684);
    // This runs last, after the library load and the Loader.l call.
    $ipp_pttp$COI();
  }
}
