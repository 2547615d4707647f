/*
 * Extends TmTicket with stored-record fields: a row id, two upload status ints, device and gate
 * ids, an action id string and an event code.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster;

public class TmTicketDetails extends TmTicket {

    /**
     * The sourceId declared here is a separate field from TmTicket's private one; the overrides at
     * the end read and write only this copy, so getSourceId on these objects always returns this
     * value.
     */
    private int id, tmUploadStatus, zServiceUploadStatus, deviceId, gateId, sourceId;
    private String xActionId, eventCode;

    public TmTicketDetails() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTmUploadStatus() {
        return tmUploadStatus;
    }

    public void setTmUploadStatus(int tmUploadStatus) {
        this.tmUploadStatus = tmUploadStatus;
    }

    /**
     * Getter and setter names keep the lowercase z and x taken from the field names.
     */
    public int getzServiceUploadStatus() {
        return zServiceUploadStatus;
    }

    public void setzServiceUploadStatus(int zServiceUploadStatus) {
        this.zServiceUploadStatus = zServiceUploadStatus;
    }

    public String getxActionId() {
        return xActionId;
    }

    public void setxActionId(String xActionId) {
        this.xActionId = xActionId;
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

    @Override
    public int getSourceId() {
        return sourceId;
    }

    @Override
    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }
}
