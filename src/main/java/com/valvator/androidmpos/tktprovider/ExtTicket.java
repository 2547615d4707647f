/*
 * Plain mutable record of one scanned external ticket: ticket text, scan time, validation id and
 * source id. It has only getters and setters with no checks, so fields never set keep Java
 * defaults (null or 0).
 */
package com.valvator.androidmpos.tktprovider;

public class ExtTicket {

    private String ticket;
    private long scannedTime;
    private int validationId;
    private int sourceId;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public long getScannedTime() {
        return scannedTime;
    }

    public void setScannedTime(long scannedTime) {
        this.scannedTime = scannedTime;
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
}
