/*
 * Carries an event id, a query string and a result count, all fixed at construction, with no
 * getters.
 */
package com.valvator.androidmpos.activity.fv.model;

public class FvReservationSearchRequest {
    private int EventId;
    private String Query;
    private int Take;

    public FvReservationSearchRequest(int eventId, String query, int take) {
        this.EventId = eventId;
        this.Query = query;
        this.Take = take;
    }
}
