/*
 * Selects a license key name by sending its enum ordinal as a JSON request, either on the caller's
 * thread or handed to BackgroundExecutor.
 */
package com.adyen.ipp.devicerules;

import com.prinevia.api.v5.ZDefendLicenseKeyNames;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StateHandlerContract {
  /**
   * For example, a constant with ordinal 2 sends {"index":2}; a failing put still sends {}, and
   * any other exception drops the request silently, so callers get no error signal.
   */
  public static void selectLicenseKeyName(final ZDefendLicenseKeyNames zDefendLicenseKeyNames) {
      try {
          ProbeRegistry probeRegistry = ProbeFactory.getInstance();
          int ordinal = zDefendLicenseKeyNames.ordinal();
          JSONObject jsonObject = new JSONObject();
          try {
              jsonObject.put("index", ordinal);
          } catch (JSONException unused) {
          }
          ((ProbeFactory) probeRegistry).sendRequest("com.prinevia.api.license_key.name.select", jsonObject.toString(), null);
      } catch (Exception unused) {
      }
  }

  /**
   * Wraps selectLicenseKeyName in a Runnable for BackgroundExecutor rather than calling it
   * directly.
   */
  public static void asyncLicenseKeySelection(final ZDefendLicenseKeyNames zDefendLicenseKeyNames) {
      BackgroundExecutor.execute(new Runnable() {
          @Override
          public final void run() {
              StateHandlerContract.selectLicenseKeyName(zDefendLicenseKeyNames);
          }
      });
  }
}
