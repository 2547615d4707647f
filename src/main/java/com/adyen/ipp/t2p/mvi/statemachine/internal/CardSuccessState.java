package com.adyen.ipp.t2p.mvi.statemachine.internal;

import com.adyen.ipp.core.api.machine.DefaultAdyenState;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import ru.nsk.kstatemachine.state.ChildMode;

public final class CardSuccessState extends DefaultAdyenState<TapToPayInternalEvent.KernelCardSuccessEvent>
    implements TapToPayInternalState.KernelCardSuccessState {

  private static native void $ipp_pttp$COI();

  private native static Object[] $ipp_pttp$Bce632638();

  private native static void $ipp_pttp$Ece632638(Object _this, Object args);

  public CardSuccessState() {
    // The superclass arguments are supplied by native code.
    this($ipp_pttp$Bce632638());
  }

  // args[1] is the default-arguments mask of the compiled constructor call, which a source
  // call has no place for.
  private CardSuccessState(Object[] args) {
    super((String) args[2], (ChildMode) args[0]);
    $ipp_pttp$Ece632638(this, args);
  }

  /**
   * Not assigned by this class's Java code. Readers must allow for null until something sets it.
   */
  public static CardSuccessState instance;

  static {
    System.loadLibrary("ipp_pttp");
    // Runs between loading the library and $ipp_pttp$COI. Keep that order.
    Loader.l(-92621536);
    $ipp_pttp$COI();
  }
}
