package com.adyen.ipp.t2p.mvi.statemachine.internal;

import com.adyen.ipp.core.api.machine.DefaultAdyenState;
import com.adyen.ipp.t2p.mvi.statemachine.TapToPayEvent;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import ru.nsk.kstatemachine.state.ChildMode;

/**
 * State typed on TapToPayEvent, with a public static instance field.
 */
public final class InitializingState extends DefaultAdyenState<TapToPayEvent>
    implements TapToPayInternalState.KernelInitializingState {

  private static native void $ipp_pttp$COI();

  private native static Object[] $ipp_pttp$Bce8d6cbb();

  private native static void $ipp_pttp$Ece8d6cbb(Object _this, Object args);

  public InitializingState() {
    // The superclass arguments are supplied by native code.
    this($ipp_pttp$Bce8d6cbb());
  }

  // args[1] is the default-arguments mask of the compiled constructor call, which a source
  // call has no place for.
  private InitializingState(Object[] args) {
    super((String) args[2], (ChildMode) args[0]);
    $ipp_pttp$Ece8d6cbb(this, args);
  }

  /**
   * Never assigned by this class's Java code, so check for null before use.
   */
  public static InitializingState instance;

  static {
    System.loadLibrary("ipp_pttp");
    Loader.l(1080122345);
    $ipp_pttp$COI();
  }
}
