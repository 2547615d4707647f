/*
 * Write-only request body for a ticket entry scan. Callers fill in the token, channel, device,
 * venue, gate and scan time through setters, and this class never reads them back.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster.model.entry;

public class EntryRequest {

    private String token;
    private String channelId;
    private String deviceOs;
    private String venueId;
    /**
     * Fields that are never set keep Java defaults: null for the strings and zero for scanTime and
     * deviceId.
     */
    private long scanTime;
    private int deviceId;
    private String gateId;
    private String gateName;


    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setGateName(String gateName) {
        this.gateName = gateName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setScanTime(long scanTime) {
        this.scanTime = scanTime;
    }

    public void setGateId(String gateId) {
        this.gateId = gateId;
    }

}
