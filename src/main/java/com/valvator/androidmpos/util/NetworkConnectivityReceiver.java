/*
 * Receives connectivity broadcasts, recomputes the state through isConnected and passes it to the
 * static listener, if one is set.
 */
package com.valvator.androidmpos.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valvator.androidmpos.MposApp;

/**
 * Tells the registered listener (MposApp.setConnectivityListener) when the connection comes or
 * goes; isConnected() answers at any time.
 */
public class NetworkConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so one listener serves all receiver instances; while it is null, broadcasts are
     * ignored.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    public NetworkConnectivityReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null)
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
    }

    /**
     * Asks the system ConnectivityManager through the app context; a missing service or no active
     * network counts as not connected.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) MposApp.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
