package com.adyen.ipp.core;

import nativeio.Loader;

public final class BuildConfig {
    public static String IPP_PROCESS_NAME;
    public static Boolean IS_ROBOTS;

    public static boolean DEBUG;

    public static String BUILD_TYPE;

    public static String LIBRARY_PACKAGE_NAME;

    public static String FLAVOR_environment;

    public static String FLAVOR_crypto;

    public static String FLAVOR;

    public static String IPP_SDK_BUILD_TYPE;

    private static native void $ipp_c$COI();

    public static Boolean FEATURE_SOFTPOSCONFIG;

    public static Boolean FEATURE_STORE_AND_FORWARD;

    public static Boolean VISIBLE_DEV;

    // Field values are filled in by the native library.
    static {
        System.loadLibrary("ipp_c");
        Loader.l(-942634489);
        $ipp_c$COI();
    }
}
