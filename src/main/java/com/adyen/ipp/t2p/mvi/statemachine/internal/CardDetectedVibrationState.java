/*
 * Models a state-machine state that keeps a vibration system and a vibration effect, and whose
 * onState runs in native code. The public constructor asks native code for an argument array. The
 * private constructor passes two entries of that array to the superclass, then hands the whole
 * array to a second native call.
 */
package com.adyen.ipp.t2p.mvi.statemachine.internal;

import android.os.VibrationEffect;

import com.adyen.ipp.core.api.android.VibrationSystemInterface;
import com.adyen.ipp.core.api.machine.AdyenEvent;
import com.adyen.ipp.core.api.machine.DefaultAdyenState;

import ipp_pttp.Loader;
import ipp_pttp.Value;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import ru.nsk.kstatemachine.state.ChildMode;

public final class CardDetectedVibrationState extends DefaultAdyenState
    implements TapToPayInternalState.KernelCardDetectedState {

  public VibrationSystemInterface vibrationSystem;

  public VibrationEffect vibrationEffect;

  @Override
  public final native Job onState(CoroutineScope scope, AdyenEvent event);

  private native static void $ipp_pttp$E6ae7ac9b(Object _this, Object args);

  /**
   * Static because it runs inside this(...), where the object does not exist yet and only static
   * calls are allowed; the array must be ready before the superclass constructor runs.
   */
  private native static Object[] $ipp_pttp$B6ae7ac9b(VibrationSystemInterface vibrationSystem,
      VibrationEffect vibrationEffect);

  public CardDetectedVibrationState(VibrationSystemInterface vibrationSystem,
      VibrationEffect vibrationEffect) {
    // The superclass arguments are supplied by native code.
    this($ipp_pttp$B6ae7ac9b(vibrationSystem, vibrationEffect));
  }

  // args[1] is the default-arguments mask of the compiled constructor call, which a source
  // call has no place for.
  private CardDetectedVibrationState(Object[] args) {
    super((String) args[2], (ChildMode) args[0]);
    $ipp_pttp$E6ae7ac9b(this, args);
  }

  static {
    System.loadLibrary("ipp_pttp");
    Loader.l(1499615590);
  }
}
