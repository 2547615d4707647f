/*
 * A transaction-started state node that adds only a static instance field, which no Java code here
 * assigns; the static block loads the library before its native calls.
 */
package com.adyen.ipp.t2p.mvi.statemachine.internal;

import ipp_pttp.Loader;

public final class KernelTransactionStartedNode extends
    TapToPayInternalState.KernelTxDslResultToParentDelegateState<TapToPayInternalEvent.KernelTransactionStartedEvent>
    implements TapToPayInternalState.KernelTransactionStartedState {

  private static native void $ipp_pttp$COI();

  public static KernelTransactionStartedNode instance;

  static {
    System.loadLibrary("ipp_pttp");
    Loader.l(110909458);
    $ipp_pttp$COI();
  }
}
