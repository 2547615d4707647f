/*
 * The ticket search result read by RefundSearchPresenterImpl.onResponse. A success of 0 shows the
 * message, and any other value sends ticketDetails to the refund screen.
 */
package com.valvator.androidmpos.fragment.refund.models;

public class SearchTicketResponse {

    private int success;

    private String message;

    private TicketDetails ticketDetails;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public TicketDetails getTicketDetails() {
        return ticketDetails;
    }
}
