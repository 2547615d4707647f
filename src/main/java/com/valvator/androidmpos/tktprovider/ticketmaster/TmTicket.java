/*
 * Mutable base record for one scanned ticket: its text, a scanned time as a long, and int
 * validation and source ids; TmTicketDetails extends it with more fields.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster;

public class TmTicket {

    private String ticket;
    private long scannedTime;
    /**
     * Both ints read 0 until their setters are called.
     */
    private int tmValidation, sourceId;

    public TmTicket() {
    }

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

    public int getTmValidation() {
        return tmValidation;
    }

    public void setTmValidation(int tmValidation) {
        this.tmValidation = tmValidation;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }
}
