/*
 * Carries the reservations value as a single string that starts empty.
 */
package com.valvator.androidmpos.model.response.reservation;

public class ReservationResponse {
    private String reservations = "";

    public String getReservations() {
        return reservations;
    }
}
