package com.adyen.ipp.t2p.mvi.statemachine.internal;

import com.adyen.ipp.api.warmup.WarmUpManager;
import com.adyen.ipp.core.api.machine.AdyenEvent;
import com.adyen.ipp.core.api.machine.DefaultAdyenState;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import ru.nsk.kstatemachine.state.ChildMode;

/**
 * Preparing state with a warm-up manager. onState is native and returns a coroutine Job.
 */
public final class TransactionPreparingState extends DefaultAdyenState 
    implements TapToPayInternalState.TransactionPreparingState {

  public WarmUpManager warmUpManager;

  @Override
  public final native Job onState(CoroutineScope scope, AdyenEvent event);

  private native static void $ipp_pttp$Ec6de88f0(Object _this, Object args);

  private native static Object[] $ipp_pttp$Bc6de88f0(WarmUpManager warmUpManager);

  public TransactionPreparingState(WarmUpManager warmUpManager) {
    // The superclass arguments are supplied by native code.
    this($ipp_pttp$Bc6de88f0(warmUpManager));
  }

  // args[1] is the default-arguments mask of the compiled constructor call, which a source
  // call has no place for.
  private TransactionPreparingState(Object[] args) {
    // The fourth superclass argument is always null here.
    super((String) args[2], (ChildMode) args[0]);
    $ipp_pttp$Ec6de88f0(this, args);
  }

  static {
    // If loading fails, this class can never be used.
    System.loadLibrary("ipp_pttp");
    Loader.l(-1539211106);
  }
}
