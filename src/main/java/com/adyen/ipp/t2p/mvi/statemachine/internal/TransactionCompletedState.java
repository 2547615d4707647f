/*
 * Models the completed-transaction state that exposes a PaymentResult. It holds a trace-parent
 * helper, a logger, an error-response generator and two callbacks typed as no-argument functions,
 * and its result lookup and event-data handling are native. Construction builds an argument array
 * natively, feeds two entries to the superclass, then passes the whole array to a second native
 * call that works on the constructed object.
 */
package com.adyen.ipp.t2p.mvi.statemachine.internal;

import com.adyen.ipp.api.internal.payment.error.ErrorResponseGenerator;
import com.adyen.ipp.api.payment.PaymentResult;
import com.adyen.ipp.core.api.machine.AdyenEvent;
import com.adyen.ipp.core.api.machine.DefaultAdyenState;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper;
import com.adyen.ipp.t2p.mvi.statemachine.TapToPayState;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import kotlin.jvm.functions.Function0;

import ru.nsk.kstatemachine.state.ChildMode;

public final class TransactionCompletedState extends DefaultAdyenState
    implements TapToPayState.TransactionCompletedState {

  public TraceParentPspReferenceRepositoryHelper traceParentHelper;

  public Logger logger;

  public ErrorResponseGenerator errorResponseGenerator;

  /**
   * A raw Function0 with no type argument, so a value returned by invoking it is known only as
   * Object.
   */
  public Function0 onSuccess;

  public Function0 onFailure;

  /**
   * No Java code here assigns this public field, so any value comes from native code or outside
   * callers, and it stays null until one of them sets it.
   */
  public PaymentResult paymentResult;

  @Override
  public final native PaymentResult getResult();

  @Override
  public final native void onEventData(AdyenEvent event);

  private native static void $ipp_pttp$Ea3217e66(Object _this, Object args);

  private native static Object[] $ipp_pttp$Ba3217e66(
      TraceParentPspReferenceRepositoryHelper traceParentHelper, Logger logger,
      ErrorResponseGenerator errorResponseGenerator, Function0 onSuccess,
      Function0 onFailure);

  public TransactionCompletedState(TraceParentPspReferenceRepositoryHelper traceParentHelper,
      Logger logger, ErrorResponseGenerator errorResponseGenerator, Function0 onSuccess,
      Function0 onFailure) {
    // The superclass arguments are supplied by native code.
    this($ipp_pttp$Ba3217e66(traceParentHelper, logger, errorResponseGenerator, onSuccess,
        onFailure));
  }

  // args[1] is the default-arguments mask of the compiled constructor call, which a source
  // call has no place for.
  private TransactionCompletedState(Object[] args) {
    super((String) args[2], (ChildMode) args[0]);
    $ipp_pttp$Ea3217e66(this, args);
  }

  static {
    System.loadLibrary("ipp_pttp");
    Loader.l(1927435781);
  }
}
