/*
 * Offers two stateless static helpers: one reports whether the device has an active connection and
 * of which kind, and the other reads the Wi-Fi MAC address from the network interfaces.
 */
package com.valvator.androidmpos.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Connectivity and device network details.
 */
public class NetworkUtils {
    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    /**
     * 0 when there is no active connection, else TYPE_WIFI or TYPE_MOBILE.
     */
    public static int getConnectivityStatusString(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as no network.
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected())
            return TYPE_NOT_CONNECTED;
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as TYPE_MOBILE.
        return activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }

    /**
     * MAC address of the Wi-Fi interface (wlan0) as "aa:bb:cc:dd:ee:ff", or "" when it can't be read.
     */
    public static String getMacAddress() {
        try {
            // Any failure here, including a null interface list passed to Collections.list, is
            // swallowed and yields "" at the end.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0 is read; on a device whose Wi-Fi interface has
                // another name, the result is "".
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                // A null hardware address ends the search at once rather than moving on to other
                // interfaces.
                if (macBytes == null) return "";
                StringBuilder res = new StringBuilder();
                for (byte b : macBytes) {
                    if (res.length() > 0) res.append(':');
                    // A signed byte prints as two lowercase hex digits: -1 becomes ff and 10
                    // becomes 0a.
                    res.append(String.format("%02x", b));
                }
                return res.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
