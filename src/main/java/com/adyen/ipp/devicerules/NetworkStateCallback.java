/*
 * Copies network availability into the owning NetworkMonitor: onAvailable sets networkAvailable
 * true and onLost sets it false, each writing the flag before it calls notifyChanged.
 */
package com.adyen.ipp.devicerules;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor owner;

    public NetworkStateCallback(NetworkMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        owner.networkAvailable = true;
        owner.notifyChanged();
    }

    @Override
    public void onLost(Network network) {
        owner.networkAvailable = false;
        owner.notifyChanged();
    }
}
