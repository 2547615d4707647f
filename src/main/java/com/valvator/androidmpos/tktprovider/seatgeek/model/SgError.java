/*
 * Immutable error record pairing a ticket string with a message and a validity flag, all fixed by
 * the constructor, with no setters.
 */
package com.valvator.androidmpos.tktprovider.seatgeek.model;

public class SgError {

    private String ticket, message;
    private boolean isValid;

    public SgError(String ticket, String message, boolean isValid) {
        this.ticket = ticket;
        this.message = message;
        this.isValid = isValid;
    }

    public String getTicket() {
        return ticket;
    }

    public String getMessage() {
        return message;
    }

    public boolean isValid() {
        return isValid;
    }
}
