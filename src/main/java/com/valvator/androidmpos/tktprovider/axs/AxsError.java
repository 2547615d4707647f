/*
 * Immutable failure report for one scan: the ticket number, a message, and valid, which the
 * controller sets when the entry status still marks the barcode as a pass.
 */
package com.valvator.androidmpos.tktprovider.axs;

public class AxsError {
    private final String ticket;
    private final String message;
    private final boolean valid;

    public AxsError(String ticket, String message, boolean isValid) {
        this.ticket = ticket;
        this.message = message;
        this.valid = isValid;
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
