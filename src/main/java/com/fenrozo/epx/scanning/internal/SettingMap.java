/*
 * Stores SettingAndValue entries in a HashMap under a string built from the group and setting IDs,
 * so a put for a pair already present replaces the earlier entry.
 */
package com.fenrozo.epx.scanning.internal;

import com.fenrozo.epx.scanning.api.Setting;
import com.fenrozo.epx.scanning.api.SettingGroup;

import java.util.Collection;
import java.util.HashMap;

/**
 * Map of SettingAndValue, keyed by the IDs of setting group and setting.
 *
 */

public class SettingMap {

    // Key is "groupId/settingId"

    private HashMap<String, SettingAndValue> settings;

    public SettingMap()
    {
        settings = new HashMap<String, SettingAndValue>();
    }

    private static String key(SettingGroup g, Setting s)
    {
        // Group 5 and setting 12 give "5/12". There is no null check, so a null group or setting
        // throws NullPointerException from every method that builds a key.
        return g.getId() + "/" + s.getId();
    }

    public void remove(SettingGroup g, Setting s)
    {
        settings.remove(key(g, s));
    }

    public void put(SettingAndValue settingAndValue)
    {
        String key = key(settingAndValue.group, settingAndValue.setting);
        settings.put(key, settingAndValue);
    }

    public SettingAndValue get(SettingGroup g, Setting s)
    {
        String key = key(g, s);
        return settings.get(key);
    }

    /**
     * Returns null both when the pair is absent and when its stored value is null.
     */
    public Object getValue(SettingGroup g, Setting s)
    {
        String key = key(g, s);
        SettingAndValue settingAndValue = settings.get(key);
        if(settingAndValue == null)
        {
            return null;
        }
        return settingAndValue.value;
    }

    public Integer getFlags(SettingGroup g, Setting s)
    {
        String key = key(g, s);
        SettingAndValue settingAndValue = settings.get(key);
        if(settingAndValue == null)
        {
            return null;
        }
        return settingAndValue.flags;
    }

    /**
     * A view backed by the map, so later puts and removes show through it.
     */
    public Collection<SettingAndValue> values() {
        return settings.values();
    }
    public void clear()
    {
        settings.clear();
    }
    public int size()
    {
        return settings.size();
    }
}
