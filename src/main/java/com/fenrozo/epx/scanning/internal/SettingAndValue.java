/*
 * Holds one setting's value and flag bits for a group, plus two millisecond timestamps: lastUpdate
 * moves on every setter call, and lastChange moves only when the flags or value actually differ.
 * The main constructor swaps the given group and setting for the instances registered under the
 * same IDs, so equal IDs share one object. The parcel constructor accepts only registered IDs and
 * throws otherwise. An entry counts as deleted when its flags are 0 and its value is null.
 */
package com.fenrozo.epx.scanning.internal;

import com.fenrozo.epx.scanning.api.Setting;
import com.fenrozo.epx.scanning.api.SettingGroup;
import com.fenrozo.epx.scanning.api.SettingInfo;

/**
 * SettingAndValue including flags. This replicates the communication structures sent from the
 * ScanService.
 *
 */

public class SettingAndValue implements SettingInfo
{

    /**
     * Final, so an entry stays tied to one group-setting pair; only value and flags change after
     * construction.
     */
    public final    SettingGroup                    group;
    public final    Setting                         setting;
    //! last time this setting was changed
    public          long                            lastChange;
    //! last time this setting was updated
    public          long                            lastUpdate;
    /**
     * Written through setValue and setFlags so the timestamps stay in step; SettingMap in the same
     * package reads these fields directly.
     */
    protected       Object                          value;
    protected       int                             flags;

    public SettingAndValue(SettingGroup newGroup, Setting newSetting, Object newValue, int newFlags)
    {
        if(newGroup == null)
        {
            throw new RuntimeException("SettingGoup must not be null");
        }
        if(newSetting == null)
        {
            throw new RuntimeException("Setting must not be null");
        }
        // make sure we don't have duplicate copies of Settings
        SettingGroup g = Utilities.getSettingGroup(newGroup.getId());
        if(g != null)
        {
            newGroup = g;
        }
        // If no Setting is registered under this ID, the passed object is kept as it is; the group
        // above is handled the same way.
        Setting s = Utilities.getSetting(newSetting.getId());
        if(s != null)
        {
            newSetting = s;
        }
        group = newGroup;
        setting = newSetting;
        flags = newFlags;
        value = newValue;
        lastChange = lastUpdate = System.currentTimeMillis();
    }

    public SettingAndValue(SettingAndValue other)
    {
        // Runs the main constructor, so both timestamps are reset to now and the value reference
        // is shared, not copied.
        this(other.group, other.setting, other.value, other.flags);
    }

    /**
     * Unlike the main constructor, this one leaves lastChange and lastUpdate at 0.
     */
    public SettingAndValue(SettingParcel parcel)
    {
        group = Utilities.getSettingGroup(parcel.groupId);
        if(group == null)
        {
            throw new RuntimeException(String.format("Could not find SettingGoup for ID 0x%XL", parcel.groupId));
        }
        setting = Utilities.getSetting(parcel.settingId);
        if(setting == null)
        {
            throw new RuntimeException(String.format("Could not find Setting for ID 0x%XL", parcel.settingId));
        }
        value = parcel.getValue();
        flags = parcel.flags;
    }

    public SettingGroup getSettingGroup()
    {
        return group;
    }

    public Setting getSetting()
    {
        return setting;
    }

    public int getFlags()
    {
        return flags;
    }

    public void setFlags(int newFlags)
    {
        long now = System.currentTimeMillis();
        lastUpdate = now;
        // Example: with flags 0x3, setting 0x3 moves only lastUpdate, while setting 0x1 moves both
        // timestamps.
        if(flags != newFlags)
        {
            lastChange = now;
            flags = newFlags;
        }
    }

    public void addFlags(int newFlags)
    {
        setFlags(flags | newFlags);
    }

    public void removeFlags(int newFlags)
    {
        // Example: flags 0x7 with removeFlags(0x2) give 0x5.
        setFlags(flags & ~newFlags);
    }

    public void setValue(Object newValue)
    {
        long now = System.currentTimeMillis();
        lastUpdate = now;
        // Utilities.eq is null-safe, so setting null over null counts as no change.
        if(!Utilities.eq(value, newValue))
        {
            lastChange = now;
            value = newValue;
        }
    }

    public Object getValue()
    {
        return value;
    }

    public boolean hasFlag(int that)
    {
        // True only if every bit of that is set, so a mask of 0 is always true; hasAllFlags uses
        // the same test.
        return (flags & that) == that;
    }

    public boolean hasAnyFlag(int that)
    {
        // Example: flags 0x5 and mask 0x3 give true here but false from hasAllFlags.
        return (flags & that) != 0;
    }

    public boolean hasAllFlags(int that)
    {
        return (flags & that) == that;
    }

    @Override
    public boolean equals(Object that)
    {
        boolean result = false;
        try
        {
            SettingAndValue o = (SettingAndValue)that;
            // Group and setting are not compared. A non-SettingAndValue argument, a null argument
            // or a null value here throws inside the try and yields false.
            result = flags == o.flags && value.equals(o.value);
        } catch(Exception ignore) {}
        return result;
    }

    @Override
    public String toString()
    {
        String s = "";
        // Each of the four low bits adds a name; flags 0x5 give "SUPPORTED READONLY" once the
        // leading space is trimmed.
        if(hasAllFlags(1))
            s += " SUPPORTED";
        if(hasAllFlags(2))
            s += " PERSISTENT";
        if(hasAllFlags(4))
            s += " READONLY";
        if(hasAllFlags(8))
            s += " HIDDEN";

        return String.format("{ %s, %s, flags 0x%X [%s], value %s }", group, setting, flags, s.trim(), value);
    }

    /**
     * Checks whether the setting has been deleted (or was never added), i.e. it has neither
     * flags nor a value. Such deleted settings will still be included in calls to
     * getAllChildren(group), so use caution.
     * @return true if the setting has been deleted (or was never added)
     */
    public boolean isDeleted() {
        return flags == 0 && value == null;
    }

    public SettingInfo getSettingInfo() {
        return this;
    }

}
