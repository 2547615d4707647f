/*
 * Models the transaction-cancelling state, holding a trace-parent helper, a use case for clearing
 * sensitive data and a logger; its onState is native and returns a Job. Native code first builds
 * an argument array whose entries at 2 and 0 go to the superclass, then completes setup on the new
 * object.
 */
package com.adyen.ipp.t2p.mvi.statemachine.internal;

import com.adyen.ipp.api.internal.attestation.ClearSensitiveDataUseCase;
import com.adyen.ipp.core.api.machine.AdyenEvent;
import com.adyen.ipp.core.api.machine.DefaultAdyenState;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import ru.nsk.kstatemachine.state.ChildMode;

public final class TransactionCancelState extends DefaultAdyenState
    implements TapToPayInternalState.TransactionCancellingState {

  public TraceParentPspReferenceRepositoryHelper traceParentHelper;

  public ClearSensitiveDataUseCase clearSensitiveDataUseCase;

  public Logger logger;

  @Override
  public final native Job onState(CoroutineScope scope, AdyenEvent event);

  private native static void $ipp_pttp$Ef01caf9c(Object _this, Object args);

  /**
   * Receives all three constructor arguments before the object exists. Any entries it puts in the
   * array beyond 0 to 2 reach the completing native call, which gets the same array reference.
   */
  private native static Object[] $ipp_pttp$Bf01caf9c(
      TraceParentPspReferenceRepositoryHelper traceParentHelper,
      ClearSensitiveDataUseCase clearSensitiveDataUseCase,
      Logger logger);

  public TransactionCancelState(TraceParentPspReferenceRepositoryHelper traceParentHelper,
      ClearSensitiveDataUseCase clearSensitiveDataUseCase,
      Logger logger) {
    // The superclass arguments are supplied by native code.
    this($ipp_pttp$Bf01caf9c(traceParentHelper, clearSensitiveDataUseCase, logger));
  }

  // args[1] is the default-arguments mask of the compiled constructor call, which a source
  // call has no place for.
  private TransactionCancelState(Object[] args) {
    super((String) args[2], (ChildMode) args[0]);
    $ipp_pttp$Ef01caf9c(this, args);
  }

  static {
    System.loadLibrary("ipp_pttp");
    Loader.l(522527303);
  }
}
