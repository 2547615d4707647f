/*
 * Implements SdkInfoProvider with native getters for the SDK version, the package name and the
 * build type; the class holds no Java state.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.networking.api.authentication.local.SdkInfoProvider;

import ipp_n.Loader;

public final class SdkInfoProviderImpl implements SdkInfoProvider {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(-924702541);
  }

  @java.lang.Override
  public final native String getSdkVersion();

  @java.lang.Override
  public final native String getSdkPackageName();

  @java.lang.Override
  public final native String getSdkBuildType();
}
