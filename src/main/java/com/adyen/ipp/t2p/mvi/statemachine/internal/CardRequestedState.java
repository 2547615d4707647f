/*
 * Models the card-requested state, with a prompt string and a cancellable flag. Its prompt,
 * availability check, event-data handling and suspending enter hook are all native. Native code
 * builds the superclass arguments first, then finishes setup on the constructed object with the
 * same array.
 */
package com.adyen.ipp.t2p.mvi.statemachine.internal;

import com.adyen.ipp.core.api.android.ui.UiString;
import com.adyen.ipp.core.api.machine.AdyenEvent;
import com.adyen.ipp.core.api.machine.DefaultAdyenState;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import kotlin.coroutines.Continuation;

import ru.nsk.kstatemachine.state.ChildMode;
import ru.nsk.kstatemachine.transition.TransitionParams;

public final class CardRequestedState extends DefaultAdyenState
    implements TapToPayInternalState.KernelCardRequestedState {
  
  public UiString uiString;
  
  @Override
  public final native UiString getPrompt();
  
  @Override 
  public final native boolean isAvailable();
   
  @Override
  public final native void onEventData(AdyenEvent event);

  /**
   * This is a Kotlin suspend function as seen from Java: the Continuation resumes the caller, and
   * the Object result may be the suspension marker rather than a value.
   */
  @Override
  public final native Object onStateEnterSuspendingMachine(AdyenEvent event, TransitionParams transitionParams, Continuation continuation);

  public boolean isCancellable;
  
  private native static void $ipp_pttp$Ece550eb7(Object _this, Object args);

  private native static Object[] $ipp_pttp$Bce550eb7();

  public CardRequestedState() {
    // The superclass arguments are supplied by native code.
    this($ipp_pttp$Bce550eb7());
  }

  // args[1] is the default-arguments mask of the compiled constructor call, which a source
  // call has no place for.
  private CardRequestedState(Object[] args) {
    super((String) args[2], (ChildMode) args[0]);
    $ipp_pttp$Ece550eb7(this, args);
  }

  static {
    System.loadLibrary("ipp_pttp");
    Loader.l(-1911191374);
  }
}
