/*
 * Read-only record of a ticket string, a message and a validity flag. All three are fixed in the
 * constructor, since no setters exist.
 */
package com.valvator.androidmpos.playercard.models;

public class PcError {
    private String ticket;
    private String message;
    private boolean isValid;

    public PcError(String ticket, String message, boolean isValid) {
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
