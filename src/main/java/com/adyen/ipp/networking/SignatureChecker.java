/*
 * A static native check that returns a boolean for an ItemData payload, given an ApiResponse, a
 * build type string and a DeviceInfoCollector.
 */
package com.adyen.ipp.networking;

import ipp_n.Loader;

public abstract class SignatureChecker {

    public static final native boolean a(ItemData payload, final ApiResponse info, final String buildType, final DeviceInfoCollector deviceInfoCollector);

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-973793362);
    }
}
