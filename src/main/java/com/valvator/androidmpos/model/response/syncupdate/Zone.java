/*
 * Keeps one zone record from the sync reply (id, name, description and an int active flag) in
 * plain fields with getters and setters.
 */
package com.valvator.androidmpos.model.response.syncupdate;

/**
 * A zone (GetAllSyncUpdates "zone" list; Zone table).
 */
public class Zone {

    private int zoneId;
    private String zoneName;
    private String zoneDesc;
    /**
     * An int flag, so a missing key reads as 0; the getter keeps the field name and becomes
     * getIsActive.
     */
    private int isActive;

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

}
