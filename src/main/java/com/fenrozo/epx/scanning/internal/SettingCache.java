package com.fenrozo.epx.scanning.internal;

import com.fenrozo.epx.scanning.api.Setting;
import com.fenrozo.epx.scanning.api.SettingGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Embodies a local cache of settings, keyed by setting group and setting.
 *
 */

public class SettingCache
{
    // Key is built from the IDs of the setting group and the setting

    private HashMap<UUID, SettingAndValue> settings;
    private HashMap<SettingGroup, HashSet<Setting>> children;

    public SettingCache()
    {
        settings = new HashMap<UUID, SettingAndValue>();
        children = new HashMap<SettingGroup, HashSet<Setting>>();
    }

    /**
     * Packs the group ID into the high 64 bits and the setting ID into the low 64 bits, so each
     * pair gets its own key. Group 0x10 with setting 0x2 gives
     * 00000000-0000-0010-0000-000000000002. Null if either is null.
     */
    private static UUID key(SettingGroup g, Setting s)
    {
        if(g == null || s == null)
            return null;
        return new UUID(g.getId(), s.getId());
    }

    /**
     * Delete a setting (mark it as deleted). Does not remove it from either the internal list of
     * settings or from the list of children of the setting group.
     * @param group
     * @param setting
     */
    public void delete(SettingGroup group, Setting setting) {
        // The entry stays in place, and its lastChange moves on if anything was set, so
        // getChangesSince still reports the deletion.
        SettingAndValue sav = get(group, setting);
        if(sav != null) {
            sav.setFlags(0);
            sav.setValue(null);
        }
    }

    /**
     * Remove a setting -- remove it from the internal list of settings and from the children of
     * its group. The group itself stays in the group list.
     * @param group
     * @param setting
     */
    public void remove(SettingGroup group, Setting setting) {
        get(group, setting);
        HashSet<Setting> set = children.get(group);
        if(set != null) {
            set.remove(setting);
        }
        // Once removed, the setting no longer appears in getChangesSince or getAllChildren.
        settings.remove(key(group, setting));
    }

    public void put(SettingAndValue settingAndValue)
    {
        if(settingAndValue.group == null) {
            throw new RuntimeException("SettingGoup must not be null");
        }
        if(settingAndValue.setting == null) {
            throw new RuntimeException("Setting must not be null");
        }
        UUID key = key(settingAndValue.group, settingAndValue.setting);
        // A second put for the same pair replaces the earlier entry; the children set ignores the
        // duplicate.
        settings.put(key, settingAndValue);
        HashSet<Setting> set = children.get(settingAndValue.group);
        if(set == null) {
            set = new HashSet<Setting>();
            children.put(settingAndValue.group, set);
        }
        set.add(settingAndValue.setting);
    }

    public SettingAndValue get(SettingGroup group, Setting setting)
    {
        if(group == null || setting == null) {
            return null;
        } else {
            UUID key = key(group, setting);
            return settings.get(key);
        }
    }

    /**
     * Returns the internal set, not a copy, so it reflects later puts and removes. Deleted
     * settings are included.
     */
    public Set<Setting> getAllChildren(SettingGroup group)
    {
        Set<Setting> ret = children.get(group);
        return (ret == null) ? Collections.<Setting>emptySet() : ret;
    }

    public Set<Setting> getLiveChildren(SettingGroup group)
    {
        Set<Setting> unfiltered = children.get(group);
        if(unfiltered == null) {
            return Collections.<Setting>emptySet();
        }
        // isDeleted() will call get, which will call key, which will see if group and setting
        // are not null. Both are always not null when filtering the list.
        // We will filter out anything for which isDeleted() returns true.
        HashSet<Setting> filtered = new HashSet<Setting>();
        for(Setting setting : unfiltered) {
            if(!isDeleted(group, setting)) {
                filtered.add(setting);
            }
        }
        return filtered;
    }

    public boolean isDeleted(SettingGroup group, Setting setting) {
        SettingAndValue sav = get(group, setting);
        if(sav == null) {
            return true;
        } else {
            return sav.isDeleted();
        }
    }


    /**
     * A null group or setting gives a null key, which finds nothing because put never stores one.
     */
    public Object getValue(SettingGroup group, Setting setting)
    {
        UUID key = key(group, setting);
        SettingAndValue settingAndValue = settings.get(key);
        if(settingAndValue == null)
        {
            return null;
        }
        return settingAndValue.getValue();
    }

    /**
     * A stored null and a missing entry both yield defautValue.
     */
    public Object getValue(SettingGroup group, Setting setting, Object defautValue) {
        Object ret = getValue(group, setting);
        return (ret == null) ? defautValue : ret;
    }

    /**
     * Get a boolean value from {@link #getValue(SettingGroup, Setting)}.
     * @return the boolean value, or defautValue if getValue
     * would return null or would return an object that is not a boolean.
     */
    public boolean getBooleanValue(SettingGroup group, Setting setting, boolean defautValue) {
        boolean ret;
        try {
            // A non-Boolean value throws ClassCastException, which is caught and gives
            // defautValue.
            ret = (Boolean)getValue(group, setting, Boolean.valueOf(defautValue));
        } catch(Exception ignore) {
            ret = defautValue;
        }
        return ret;
    }

    /**
     * Get an int value from {@link #getValue(SettingGroup, Setting)}.
     * @return the int value, or defautValue if getValue
     * would return null or would return an object that is not an integer.
     */
    public int getIntValue(SettingGroup group, Setting setting, Integer defautValue) {
        // defautValue must be non-null whenever the entry may be missing or hold a non-Integer,
        // because unboxing null in the catch throws NullPointerException out of this method.
        int ret;
        try {
            ret = (Integer)getValue(group, setting, defautValue);
        } catch(Exception ignore) {
            ret = defautValue;
        }
        return ret;
    }

    public Integer getFlags(SettingGroup group, Setting setting)
    {
        UUID key = key(group, setting);
        SettingAndValue settingAndValue = settings.get(key);
        if(settingAndValue == null)
        {
            return null;
        }
        return settingAndValue.getFlags();
    }

    /**
     * Both this and getAllSettings return live views of the internal maps.
     */
    public Collection<SettingGroup> getSettingGroups()
    {
        return children.keySet();
    }

    public Collection<SettingAndValue> getAllSettings()
    {
        return settings.values();
    }

    /**
     * @return list of SettingAndValue that filters out anything without a value
     * or without flags.
     */
    public Collection<SettingAndValue> getLiveSettings() {
        Collection<SettingAndValue> all = getAllSettings();
        ArrayList<SettingAndValue> ret = new ArrayList<SettingAndValue>();
        for(SettingAndValue sav : all) {
            if(sav.getValue() !=null && sav.getFlags()!=0) {
                ret.add(sav);
            }
        }
        return ret;
    }

    /**
     * Get all the settings that have changed at or after a certain time.
     * @param sinceTime time is system time in milliseconds since January 1, 1970.
     * Passing in 0 or a negative sinceTime will return all settings, regardless of
     * when they changed.
     * 
     * @return list of parcels for all the settings that have changed since the given time.
     */
    public List<SettingParcel> getChangesSince(long sinceTime) {
        ArrayList<SettingParcel> ret = new ArrayList<SettingParcel>();
        for(SettingAndValue value : settings.values()) {
            // Inclusive: a change at exactly sinceTime is reported.
            if(value.lastChange >= sinceTime) {
                ret.add(new SettingParcel(value));
            }
        }

        return ret;
    }

    /**
     * Only the settings are emptied. children keeps its groups and settings, which then count as
     * deleted because get returns null for them.
     */
    public void clear()
    {
        settings.clear();
    }

    /**
     * Delete all settings by calling setFlags(0) and setValue(null) on all of them.
     * Does not remove any groups or remove any elements from the cache's list or settings.
     */
    public void deleteAllSettings() {
        for(SettingAndValue value : settings.values()) {
            value.setFlags(0);
            value.setValue(null);
        }
    }
}
