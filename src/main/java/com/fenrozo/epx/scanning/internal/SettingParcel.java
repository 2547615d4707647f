package com.fenrozo.epx.scanning.internal;

import com.fenrozo.epx.scanning.api.Setting;
import com.fenrozo.epx.scanning.api.SettingGroup;

import java.io.Serializable;

/**
 * A setting's value and flags as the scan service sends them: the group and the setting travel
 * by id (see {@link SettingAndValue}). Flags 0 with a null value mean a deleted setting.
 */
public class SettingParcel implements Serializable {
    private static final long serialVersionUID = 1L;

    public final long groupId;
    public final long settingId;
    public final int flags;
    private final Object value;

    public SettingParcel(SettingGroup group, Setting setting, Object value, int flags) {
        this.groupId = group.getId();
        this.settingId = setting.getId();
        this.value = value;
        this.flags = flags;
    }

    public SettingParcel(SettingAndValue settingAndValue) {
        this(settingAndValue.group, settingAndValue.setting, settingAndValue.getValue(),
                settingAndValue.getFlags());
    }

    public Object getValue() {
        return value;
    }
}
