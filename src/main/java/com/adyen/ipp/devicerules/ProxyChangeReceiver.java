/*
 * Reacts to any broadcast it receives by sending a proxy_changed event with an empty JSON payload
 * through the ProbeFactory instance, swallowing any failure.
 */
package com.adyen.ipp.devicerules;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ProxyChangeReceiver extends BroadcastReceiver {
  @Override // android.content.BroadcastReceiver
  public final void onReceive(final Context context, final Intent intent) {
    try {
      ((ProbeFactory) ProbeFactory.getInstance()).sendEvent("com.prinevia.wifi.proxy_changed", "{}");
    } catch (final Exception unused) {
    }
  }
}
