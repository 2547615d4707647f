/*
 * Holds one parking history entry: the entry time, lot, spaces and user as text from the reply,
 * plus timeMillis, a long that the app fills in itself.
 */
package com.valvator.androidmpos.model.response.valet;

/**
 * GetVehicleParkingHistory reply element. timeMillis is the entry time, set by the app for sorting.
 */
public class ParkHistoryInfo {

    private String entryTime;
    private String lotName;
    /**
     * Kept as a String, so any text the reply holds is stored unchanged.
     */
    private String spaces;
    private String zipUserName;
    /**
     * Stays 0 after parsing until code sets it from entryTime; entries not yet set all compare
     * equal when sorted.
     */
    private long timeMillis;

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public String getSpaces() {
        return spaces;
    }

    public void setSpaces(String spaces) {
        this.spaces = spaces;
    }

    public String getZipUserName() {
        return zipUserName;
    }

    public void setZipUserName(String zipUserName) {
        this.zipUserName = zipUserName;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

}
