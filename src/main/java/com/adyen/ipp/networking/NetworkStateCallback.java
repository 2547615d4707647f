/*
 * Android ConnectivityManager.NetworkCallback that reports network loss and capability changes for
 * the ConnectivityStateMonitor held in listener. Only onLost and onCapabilitiesChanged are
 * overridden, both native, so the other callbacks keep the base class's empty behavior.
 */
package com.adyen.ipp.networking;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import ipp_n.Loader;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

  static {
    System.loadLibrary("ipp_n");

    Loader.l(-1719954196);
  }

  public final ConnectivityStateMonitor listener;

  public NetworkStateCallback(@org.jetbrains.annotations.NotNull
  ConnectivityStateMonitor listener) {

    super();
    this.listener = listener;
  }

  @java.lang.Override
  public final native void onLost(@org.jetbrains.annotations.NotNull
  Network network);

  @java.lang.Override
  public final native void onCapabilitiesChanged(@org.jetbrains.annotations.NotNull
  Network network, @org.jetbrains.annotations.NotNull
  NetworkCapabilities networkCapabilities);
}
