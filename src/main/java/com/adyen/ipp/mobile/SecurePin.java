/*
 * Thin public entry point: each method forwards its arguments to a TuiActivity static, except
 * enable, which passes the application context to AssetLoader.initialize.
 */
package com.adyen.ipp.mobile;

import android.content.Context;

import com.whitecryption.annotation.FunctionGroup;

public class SecurePin {
  /**
   * Distinct single bits, so both can be OR-ed into one checkOptions value.
   */
  public static final int PROTECTION_ACCESSIBILITY = 0x01;
  public static final int PROTECTION_SCREEN_RECORDING = 0x02;

  @FunctionGroup(name = "speed")
  public static void setAnimations(final int pnxCode, final int pnxDelay, final int pnxStartDelay, final int pnxTotal) {
    TuiActivity.setAnimations(pnxCode, pnxDelay, pnxStartDelay, pnxTotal);
  }

  @FunctionGroup(name = "speed")
  public static void enableProtection(final int checkOptions) {
    TuiActivity.enableProtection(checkOptions);
  }

  @FunctionGroup(name = "speed")
  public static void disableProtection(final int checkOptions) {
    TuiActivity.enableChecks(checkOptions);
  }

  @FunctionGroup(name = "speed")
  public static void cancelPin() {
    TuiActivity.cancelPin();
  }

  @FunctionGroup(name = "speed")
  public static void enable(final Context appContext) {
    AssetLoader.initialize(appContext);
  }
}
