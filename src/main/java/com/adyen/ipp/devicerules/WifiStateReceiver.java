/*
 * Turns Wi-Fi broadcasts into messages on the tracker's Handler, using the tracker's currentSsid
 * as the last SSID reported. An SSID change posts a message at once, while connect and disconnect
 * notices are scheduled with a delay after cancelling any pending ones, so only the newest of them
 * fires. Connectivity broadcasts are ignored while ServiceHolder.instance is null, and all
 * exceptions are swallowed.
 */
package com.adyen.ipp.devicerules;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.text.TextUtils;

import java.util.Objects;

public final class WifiStateReceiver extends BroadcastReceiver {
  public final WifiStateTracker state;

  public WifiStateReceiver(WifiStateTracker tracker) {
    this.state = tracker;
  }

  // Handler messages: 1 = SSID changed, 2 = delayed connected notice, 3 = delayed disconnected notice
  @Override // android.content.BroadcastReceiver
  public final void onReceive(final Context context, final Intent intent) {
    try {
      intent.getAction();
      if (intent.getAction() == null) {
        return;
      }
      // The SSID fallback below reads this instance's context, so connectivity updates are dropped
      // without it.
      final boolean serviceRunning = ServiceHolder.instance != null;
      if (intent.getAction().equals("android.net.wifi.STATE_CHANGE")) {
        NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
        if (!serviceRunning || networkInfo == null) {
          return;
        }
        Objects.toString(networkInfo.getState());
        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
          WifiInfo wifiInfo = (WifiInfo) intent.getParcelableExtra("wifiInfo");
          // Without a WifiInfo extra, the SSID is read through the service's context instead.
          String ssidNonPrefixed = wifiInfo != null ? wifiInfo.getSSID() : ServiceConnector.getCurrentSsid(ServiceHolder.instance.environment.context);
          // Message 1 is posted only when the SSID differs from the stored one, so repeated
          // connected broadcasts for one network send no duplicate.
          if (!TextUtils.equals(this.state.currentSsid, ssidNonPrefixed)) {
            final WifiStateTracker tracker = this.state;
            tracker.currentSsid = ssidNonPrefixed;
            final Handler handler = tracker.handler;
            handler.sendMessage(handler.obtainMessage(1, ssidNonPrefixed));
          }
          this.state.handler.removeMessages(3);
          this.state.handler.removeMessages(2);
          final Handler handler2 = this.state.handler;
          // Each connected broadcast restarts the 1500 ms wait, so a burst of them yields a single
          // message 2.
          handler2.sendMessageDelayed(handler2.obtainMessage(2, ssidNonPrefixed), 1500L);
          return;
        }
        if (networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
          this.state.handler.removeMessages(3);
          this.state.handler.removeMessages(2);
          final WifiStateTracker tracker2 = this.state;
          final Handler handler3 = tracker2.handler;
          // The disconnect notice carries the stored SSID, which is not cleared here, so
          // reconnecting to the same network later posts no message 1.
          handler3.sendMessageDelayed(handler3.obtainMessage(3, tracker2.currentSsid), 500L);
          return;
        }
        if (networkInfo.getState() == NetworkInfo.State.CONNECTING) {
          WifiInfo wifiInfo2 = (WifiInfo) intent.getParcelableExtra("wifiInfo");
          String ssidNonPrefixed2 = wifiInfo2 != null ? wifiInfo2.getSSID() : ServiceConnector.getCurrentSsid(ServiceHolder.instance.environment.context);
          // Cancelling a pending disconnect notice means a drop followed by connecting within 500
          // ms sends no message 3.
          this.state.handler.removeMessages(3);
          if (TextUtils.equals(this.state.currentSsid, ssidNonPrefixed2)) {
            return;
          }
          WifiStateTracker tracker3 = this.state;
          tracker3.currentSsid = ssidNonPrefixed2;
          // Moving to a different network also cancels the pending connected notice for the
          // previous one.
          tracker3.handler.removeMessages(2);
          final Handler handler4 = this.state.handler;
          handler4.sendMessage(handler4.obtainMessage(1, ssidNonPrefixed2));
          return;
        }
        return;
      }
      if (intent.getAction().equals("android.net.wifi.WIFI_STATE_CHANGED")) {
        intent.getIntExtra("wifi_state", 4);
      }
    } catch (final Exception unused) {
    }
  }
}
