/*
 * Mutable holder of one session's settings: gate, device, validation, lot and source ids as ints,
 * and gate name, venue id, event id, mac, url and apiKey as strings. Every field has a plain
 * getter and setter with no checks, so unset ints read 0 and unset strings read null.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster.model;

public class TmSession {

    private int gateId, deviceId, validationId, lotId, sourceId;
    /**
     * Strings such as url and apiKey are stored exactly as given; nothing here trims or validates
     * them.
     */
    private String gateName, venueId, eventId, mac, url, apiKey;

    public int getGateId() {
        return gateId;
    }

    public void setGateId(int gateId) {
        this.gateId = gateId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getGateName() {
        return gateName;
    }

    public void setGateName(String gateName) {
        this.gateName = gateName;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public int getValidationId() {
        return validationId;
    }

    public void setValidationId(int validationId) {
        this.validationId = validationId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getLotId() {
        return lotId;
    }

    public void setLotId(int lotId) {
        this.lotId = lotId;
    }

    /**
     * Stored as a plain string; nothing here checks its format.
     */
    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
