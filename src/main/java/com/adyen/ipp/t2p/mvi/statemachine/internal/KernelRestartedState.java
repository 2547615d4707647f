package com.adyen.ipp.t2p.mvi.statemachine.internal;

import com.adyen.ipp.core.api.machine.AdyenEvent;
import com.adyen.ipp.core.api.machine.DefaultAdyenState;
import com.adyen.ipp.t2p.mvi.statemachine.TapToPayState;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import ru.nsk.kstatemachine.state.ChildMode;

/**
 * State for a restarted kernel transaction. Most of its behaviour is implemented in the ipp_pttp
 * native library.
 */
public final class KernelRestartedState extends DefaultAdyenState
    implements TapToPayInternalState.KernelTransactionRestartedState {

  public static KernelRestartedState instance;

  public static TapToPayState.TransactionRestartedState.RestartMode restartMode;

  @Override
  public final native TapToPayState.TransactionRestartedState.RestartMode getRestartMode();

  @Override
  public final native void onEventData(AdyenEvent event);

  @Override
  public final native Job onState(CoroutineScope scope, AdyenEvent event);

  private static native void $ipp_pttp$COI();

  private native static Object[] $ipp_pttp$Be9585f06();

  private native static void $ipp_pttp$Ee9585f06(Object _this, Object args);

  public KernelRestartedState() {
    // The superclass arguments are supplied by native code.
    this($ipp_pttp$Be9585f06());
  }

  // args[1] is the default-arguments mask of the compiled constructor call, which a source
  // call has no place for.
  private KernelRestartedState(Object[] args) {
    // args needs a String at index 2 and a ChildMode at 0. A shorter array or other
    // types make construction fail.
    super((String) args[2], (ChildMode) args[0]);
    // This runs only after the superclass is built, and it gets the same args array.
    $ipp_pttp$Ee9585f06(this, args);
  }

  static {
    // The library must be loaded before any native call here, including $ipp_pttp$COI below.
    System.loadLibrary("ipp_pttp");
    Loader.l(-612311821);
    $ipp_pttp$COI();
  }
}
