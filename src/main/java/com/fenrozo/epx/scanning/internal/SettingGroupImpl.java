package com.fenrozo.epx.scanning.internal;

import com.fenrozo.epx.scanning.api.SettingGroup;

/**
 * A setting group, registered under its id like every {@link CustomizableImpl}.
 */
public class SettingGroupImpl extends CustomizableImpl implements SettingGroup {
    private static final long serialVersionUID = 1L;

    public SettingGroupImpl(long id, String name, String description, String shortDescription) {
        super(id, name, description, shortDescription);
    }
}
