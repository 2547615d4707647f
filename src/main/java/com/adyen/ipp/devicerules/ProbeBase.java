package com.adyen.ipp.devicerules;

import android.content.Context;

import org.json.JSONArray;

/**
 * Base of the device probes: holds the context they read from.
 */
abstract public class ProbeBase {
  public final Context context;

  public ProbeBase(Context context) {
    this.context = context;
  }

  /**
   * Yields null for an empty array or a JSON null first element.
   */
  public static String firstString(JSONArray arr) {
    return arr.isNull(0) ? null : arr.optString(0);
  }
}
