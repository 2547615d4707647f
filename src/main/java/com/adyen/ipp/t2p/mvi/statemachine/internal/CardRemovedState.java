package com.adyen.ipp.t2p.mvi.statemachine.internal;

import com.adyen.ipp.core.api.machine.DefaultAdyenState;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import ru.nsk.kstatemachine.state.ChildMode;

/**
 * Typed on KernelCardRemovedEvent. It has no Java behaviour beyond construction and class
 * initialisation.
 */
public final class CardRemovedState extends DefaultAdyenState<TapToPayInternalEvent.KernelCardRemovedEvent>
    implements TapToPayInternalState.KernelCardRemovedState {

  private static native void $ipp_pttp$COI();

  private native static Object[] $ipp_pttp$Bce46f736();

  private native static void $ipp_pttp$Ece46f736(Object _this, Object args);

  public CardRemovedState() {
    // The superclass arguments are supplied by native code.
    this($ipp_pttp$Bce46f736());
  }

  // args[1] is the default-arguments mask of the compiled constructor call, which a source
  // call has no place for.
  private CardRemovedState(Object[] args) {
    super((String) args[2], (ChildMode) args[0]);
    $ipp_pttp$Ece46f736(this, args);
  }

  public static CardRemovedState instance;

  static {
    System.loadLibrary("ipp_pttp");
    Loader.l(625230409);
    // Called once during class initialisation, after the library has loaded.
    $ipp_pttp$COI();
  }
}
