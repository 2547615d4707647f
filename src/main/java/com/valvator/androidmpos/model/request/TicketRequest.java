/*
 * Holds one ticket id string with a plain getter and setter; null until set.
 */
package com.valvator.androidmpos.model.request;

public class TicketRequest {

    private String TicketId;

    public String getTicketId() {
        return TicketId;
    }

    public void setTicketId(String ticketId) {
        TicketId = ticketId;
    }
}
