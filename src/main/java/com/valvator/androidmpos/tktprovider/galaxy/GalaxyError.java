/*
 * Failure details passed to onGalaxyFailure: the ticket tag, a message and a flag, which
 * GalaxyController sets from isGalaxyPass, or to false when offline.
 */
package com.valvator.androidmpos.tktprovider.galaxy;

/**
 * Model class for Galaxy Error
 */
public class GalaxyError {
    private String ticket;
    private String message;
    private boolean isValid;

    public GalaxyError(String ticket, String message, boolean isValid) {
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
