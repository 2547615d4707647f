/*
 * Wraps a single last-updated string, set once by the constructor.
 */
package com.valvator.androidmpos.model.request;

public class NonEventReservationRequest {

    private String LastUpdated;

    public NonEventReservationRequest(String lastUpdated) {
        LastUpdated = lastUpdated;
    }
}
