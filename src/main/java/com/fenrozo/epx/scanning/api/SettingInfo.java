package com.fenrozo.epx.scanning.api;

/**
 * A setting of a scanner with its group, its current value and its flags.
 */
public interface SettingInfo {
    SettingGroup getSettingGroup();

    Setting getSetting();

    Object getValue();

    int getFlags();
}
