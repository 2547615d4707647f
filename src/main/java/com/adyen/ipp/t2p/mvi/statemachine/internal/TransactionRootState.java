/*
 * Models the parent state of a transaction, holding the amount, transaction type, request, a
 * confirmed flag, a weak parent reference, a threat monitor and a logger. Its accessors,
 * startTransaction, event-data handling and the suspending enter and exit hooks are native. Only
 * the threat monitor and logger come through the constructor, and no Java code here assigns the
 * other fields. Construction runs one native call to build the superclass arguments and another on
 * the new object.
 */
package com.adyen.ipp.t2p.mvi.statemachine.internal;

import com.adyen.ipp.api.internal.payment.model.AdyenAmount;
import com.adyen.ipp.api.internal.payment.model.TransactionType;
import com.adyen.ipp.api.payment.TransactionRequest;
import com.adyen.ipp.core.api.machine.AdyenEvent;
import com.adyen.ipp.core.api.machine.DefaultAdyenState;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.maa.api.ThreatMonitor;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import java.lang.ref.WeakReference;

import kotlin.coroutines.Continuation;

import ru.nsk.kstatemachine.state.ChildMode;
import ru.nsk.kstatemachine.transition.TransitionParams;

public final class TransactionRootState extends DefaultAdyenState
    implements TapToPayInternalState.TransactionParentState {

  public AdyenAmount amount;

  /**
   * A WeakReference does not keep its referent alive, so get on it can return null once that
   * object has been collected.
   */
  public WeakReference parentReference;

  public TransactionType transactionType;

  public ThreatMonitor threatMonitor;

  public TransactionRequest transactionRequest;

  public boolean amountConfirmed;

  public Logger logger;

  @Override
  public final native void startTransaction(AdyenAmount amount, TransactionType transactionType,
      boolean originallyConfirmed);

  @Override
  public final native boolean isCancellable();

  @Override
  public final native TransactionRequest getTransactionRequest();

  @Override
  public final native AdyenAmount getAmount();

  @Override
  public final native WeakReference getWeakReference();

  @Override
  public final native TransactionType getTransactionType();

  @Override
  public final native void onEventData(AdyenEvent event);

  @Override
  public final native Object onStateEnterSuspendingMachine(AdyenEvent event,
      TransitionParams transitionParams, Continuation continuation);

  /**
   * The exit hook as a Kotlin suspend function seen from Java: it takes no event, only the
   * transition parameters and the continuation used to resume the caller.
   */
  @Override
  public final native Object onStateExitSuspendingMachine(TransitionParams transitionParams,
      Continuation continuation);

  private native static void $ipp_pttp$E633c3aa0(Object _this, Object args);

  private native static Object[] $ipp_pttp$B633c3aa0(ThreatMonitor threatMonitor, Logger logger);

  public TransactionRootState(ThreatMonitor threatMonitor, Logger logger) {
    // The superclass arguments are supplied by native code.
    this($ipp_pttp$B633c3aa0(threatMonitor, logger));
  }

  // args[1] is the default-arguments mask of the compiled constructor call, which a source
  // call has no place for.
  private TransactionRootState(Object[] args) {
    super((String) args[2], (ChildMode) args[0]);
    $ipp_pttp$E633c3aa0(this, args);
  }

  static {
    System.loadLibrary("ipp_pttp");
    Loader.l(1884984033);
  }
}
