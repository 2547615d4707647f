/*
 * Static holder for five Jetpack DataStore Preferences.Key fields, two ReadOnlyProperty delegates
 * and their KProperty array. No Java line assigns them; class initialization loads ipp_n, then
 * calls Loader.l and then the native $ipp_n$COI.
 */
package com.adyen.ipp.networking;

import androidx.datastore.preferences.core.Preferences;

import ipp_n.Loader;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class PreferenceKeys {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(-1006081039);
    $ipp_n$COI();
  }

  public static Preferences.Key firstKey;

  public static Preferences.Key secondKey;

  public static Preferences.Key thirdKey;

  public static Preferences.Key fourthKey;

  public static Preferences.Key fifthKey;

  public static ReadOnlyProperty firstDelegate;

  public static ReadOnlyProperty secondDelegate;

  public static KProperty[] delegatedProperties;

  private static native void $ipp_n$COI();
}
