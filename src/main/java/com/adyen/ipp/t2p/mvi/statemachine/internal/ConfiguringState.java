/*
 * Models the configuring state, holding a configuration-loading use case and a combined
 * key-loading use case; onState is native and returns a Job. Construction takes two native calls
 * in a fixed order. The first builds the argument array before the superclass exists, and the
 * second finishes setup on this.
 */
package com.adyen.ipp.t2p.mvi.statemachine.internal;

import com.adyen.ipp.api.internal.keymanagement.CombinedKeyLoadingUseCase;
import com.adyen.ipp.core.api.machine.AdyenEvent;
import com.adyen.ipp.core.api.machine.DefaultAdyenState;
import com.adyen.ipp.t2p.domain.usecases.LoadConfigurationUseCase;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import ru.nsk.kstatemachine.state.ChildMode;

public final class ConfiguringState extends DefaultAdyenState
    implements TapToPayInternalState.KernelConfiguringState {

  public LoadConfigurationUseCase loadConfigurationUseCase;

  public CombinedKeyLoadingUseCase keyLoadingUseCase;

  @Override
  public final native Job onState(CoroutineScope scope, AdyenEvent event);

  private native static void $ipp_pttp$E2a29f9bb(Object _this, Object args);

  private native static Object[] $ipp_pttp$B2a29f9bb(LoadConfigurationUseCase loadConfigurationUseCase,
      CombinedKeyLoadingUseCase keyLoadingUseCase);

  public ConfiguringState(LoadConfigurationUseCase loadConfigurationUseCase,
      CombinedKeyLoadingUseCase keyLoadingUseCase) {
    // The superclass arguments are supplied by native code.
    this($ipp_pttp$B2a29f9bb(loadConfigurationUseCase, keyLoadingUseCase));
  }

  // args[1] is the default-arguments mask of the compiled constructor call, which a source
  // call has no place for.
  private ConfiguringState(Object[] args) {
    super((String) args[2], (ChildMode) args[0]);
    // Runs only after super returns, so native code gets a constructed object. The array is passed
    // again so it can use the entries the superclass did not take.
    $ipp_pttp$E2a29f9bb(this, args);
  }

  static {
    System.loadLibrary("ipp_pttp");
    Loader.l(449843748);
  }
}
