/*
 * Immutable error record for a ticket: the ticket string, a message and a validity flag, all set
 * once by the constructor.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster;

public class TmError {

    private String ticket, message;
    private boolean isValid;

    public TmError(String ticket, String message, boolean isValid) {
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
