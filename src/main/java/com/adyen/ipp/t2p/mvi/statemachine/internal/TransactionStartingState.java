package com.adyen.ipp.t2p.mvi.statemachine.internal;

import com.adyen.ipp.core.api.machine.AdyenEvent;
import com.adyen.ipp.core.api.machine.DefaultAdyenState;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.t2p.domain.usecases.TapToPayStartTransactionUseCase;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import ru.nsk.kstatemachine.state.ChildMode;

/**
 * State with a start-transaction use case and a logger in public fields. onState is native and
 * returns a coroutine Job.
 */
public final class TransactionStartingState extends DefaultAdyenState
    implements TapToPayInternalState.KernelTransactionStartingState {

  public TapToPayStartTransactionUseCase startTransactionUseCase;

  public Logger logger;

  @Override
  public final native Job onState(CoroutineScope scope, AdyenEvent event);

  private native static void $ipp_pttp$E9553ed89(Object _this, Object args);

  private native static Object[] $ipp_pttp$B9553ed89(TapToPayStartTransactionUseCase startTransactionUseCase,
      Logger logger);

  public TransactionStartingState(TapToPayStartTransactionUseCase startTransactionUseCase,
      Logger logger) {
    // The superclass arguments are supplied by native code.
    this($ipp_pttp$B9553ed89(startTransactionUseCase, logger));
  }

  // args[1] is the default-arguments mask of the compiled constructor call, which a source
  // call has no place for.
  private TransactionStartingState(Object[] args) {
    // args[2] must be a String and args[0] a ChildMode. Otherwise a
    // ClassCastException aborts construction.
    super((String) args[2], (ChildMode) args[0]);
    $ipp_pttp$E9553ed89(this, args);
  }

  static {
    // If loading fails, class initialisation fails and later uses throw NoClassDefFoundError.
    System.loadLibrary("ipp_pttp");
    Loader.l(1332518936);
  }
}
