/*
 * Implements SystemInfoProvider over an Android Context. Native getters return the Bluetooth name,
 * bundle id, device name, model and system version as strings. The Context is the only dependency
 * and reaches the instance through the two ordered native construction steps.
 */
package com.adyen.ipp.networking;

import android.content.Context;

import com.adyen.ipp.networking.api.authentication.local.SystemInfoProvider;

import ipp_n.Loader;

public final class SystemInfoProviderImpl implements SystemInfoProvider {
    public Context context;

    @Override
    public final native String getBluetoothName();

    @Override
    public final native String getBundleId();

    @Override
    public final native String getDeviceName();

    @Override
    public final native String getModelInfo();

    @Override
    public final native String getSystemVersion();

    private static native Object[] $ipp_n$Bc7b79324(Context context);

    private static native void $ipp_n$Ec7b79324(Object _this, Object state);

    public SystemInfoProviderImpl(Context context) {
        Object[] __state = $ipp_n$Bc7b79324(context);
        $ipp_n$Ec7b79324(this, __state);
    }

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-1530797436);
    }
}
