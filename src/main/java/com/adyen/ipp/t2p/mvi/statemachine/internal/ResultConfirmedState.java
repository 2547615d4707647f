package com.adyen.ipp.t2p.mvi.statemachine.internal;

import com.adyen.ipp.core.api.machine.AdyenEvent;
import com.adyen.ipp.core.api.machine.DefaultAdyenState;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import ru.nsk.kstatemachine.state.ChildMode;

/**
 * State for a confirmed result. onState is native and returns a coroutine Job.
 */
public final class ResultConfirmedState extends DefaultAdyenState
    implements TapToPayInternalState.TransactionResultConfirmedState {

  @Override
  public final native Job onState(CoroutineScope scope, AdyenEvent event);

  private static native void $ipp_pttp$COI();

  private native static Object[] $ipp_pttp$B013c37b8();

  private native static void $ipp_pttp$E013c37b8(Object _this, Object args);

  public ResultConfirmedState() {
    // The superclass arguments are supplied by native code.
    this($ipp_pttp$B013c37b8());
  }

  // args[1] is the default-arguments mask of the compiled constructor call, which a source
  // call has no place for.
  private ResultConfirmedState(Object[] args) {
    super((String) args[2], (ChildMode) args[0]);
    $ipp_pttp$E013c37b8(this, args);
  }

  /**
   * Public, mutable and not assigned in this class's Java code, so it may be null.
   */
  public static ResultConfirmedState instance;

  static {
    System.loadLibrary("ipp_pttp");
    Loader.l(-2107771856);
    // Runs after the library loads, so its native binding resolves.
    $ipp_pttp$COI();
  }
}
