/*
 * Mutable record of one offline scan for upload. It holds device, gate, event, token, mode,
 * permission and scan time, each with a plain getter and setter.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster.model.offline;

public class OfflineUploadData {

    /**
     * gateId is an int here, while EntryRequest takes the gate id as a String.
     */
    private int deviceId;
    private int gateId;
    private String eventCode;
    /**
     * Defaults to "printed" until setDeviceOS replaces it.
     */
    private String deviceOS = "printed";
    private String token;
    /**
     * mode starts at 0 and allowed starts at true. A record built without setMode or setAllowed
     * therefore reports mode 0 and an allowed scan.
     */
    private int mode = 0;
    private boolean allowed = true;
    /**
     * scannedTime is stored exactly as given; this class does no unit conversion.
     */
    private long scannedTime;

    public OfflineUploadData() {

    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getGateId() {
        return gateId;
    }

    public void setGateId(int gateId) {
        this.gateId = gateId;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getScannedTime() {
        return scannedTime;
    }

    public void setScannedTime(long scannedTime) {
        this.scannedTime = scannedTime;
    }

}
