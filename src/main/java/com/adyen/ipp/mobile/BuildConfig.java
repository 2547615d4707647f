package com.adyen.ipp.mobile;

public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.adyen.ipp.mobile";
    public static final String BUILD_TYPE = "development";
    public static final boolean DEBUG = false;
    public static final boolean FEATURE_DISABLED_LEGACY = false;
    public static final boolean FEATURE_ENABLED_PRIMARY = true;
    public static final boolean FEATURE_ENABLED_SECONDARY = true;
}
