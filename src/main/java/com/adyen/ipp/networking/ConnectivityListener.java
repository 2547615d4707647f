/*
 * Callback interface through which a ConnectivityStateHandler.ConnectionState change is reported.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.networking.api.ConnectivityStateHandler;

public interface ConnectivityListener {

  void onStateChanged(ConnectivityStateHandler.ConnectionState state);
}
