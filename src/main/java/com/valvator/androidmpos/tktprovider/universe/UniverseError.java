/*
 * Immutable failure report for a Universe check. It pairs the ticket text and message with a
 * validity flag, and all three are fixed in the constructor.
 */
package com.valvator.androidmpos.tktprovider.universe;

@SuppressWarnings("WeakerAccess")
public class UniverseError {
    private final String ticket;
    private final String message;
    private final boolean valid;

    public UniverseError(String ticket, String message, boolean valid) {
        this.ticket = ticket;
        this.message = message;
        this.valid = valid;
    }

    public String getTicket() {
        return ticket;
    }

    public String getMessage() {
        return message;
    }

    public boolean isValid() {
        return valid;
    }
}
