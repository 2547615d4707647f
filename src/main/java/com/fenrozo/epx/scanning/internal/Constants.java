package com.fenrozo.epx.scanning.internal;

/**
 * Constant objects that only the scanning library and the scan service use between them.
 */
public class Constants {
    /** The status of a request that succeeded; set() returns its id. */
    public static final StatusImpl SUCCESS = new StatusImpl(0L, "SUCCESS", "Success");

    /** The group of the service-wide settings, read and written with scanner id 0. */
    public static final SettingGroupImpl SCAN_SERVICE =
            new SettingGroupImpl(0x10L, "SCAN_SERVICE", "Scan service", null);

    /** The list of the scanners (ScannerInfo) that are connected. */
    public static final SettingImpl SCANNERS = new SettingImpl(0x11L, "SCANNERS", "Scanners", null,
            com.fenrozo.epx.scanning.api.Constants.Types.LIST);

    /** Every setting of a scanner with its value, as a list of SettingParcel. */
    public static final SettingImpl ALL_SETTINGS = new SettingImpl(0x12L, "ALL_SETTINGS",
            "All settings", null, com.fenrozo.epx.scanning.api.Constants.Types.LIST);

    /** Every Customizable object that the driver knows, so clients can register them. */
    public static final SettingImpl CUSTOM_OBJECTS = new SettingImpl(0x13L, "CUSTOM_OBJECTS",
            "Custom objects", null, com.fenrozo.epx.scanning.api.Constants.Types.LIST);
}
