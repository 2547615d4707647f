package com.valvator.androidmpos.tktprovider.ticketmaster.model.device;

/**
 * What Ticketmaster assigns a scanning device at init: its device id, the gate it scans at and the
 * event it scans for.
 */
public class DeviceInfo {

    private int deviceId, gateId;
    private String gateName, eventId;

    public int getDeviceId() {
        return deviceId;
    }

    public int getGateId() {
        return gateId;
    }

    public String getGateName() {
        return gateName;
    }

    public String getEventId() {
        return eventId;
    }
}
