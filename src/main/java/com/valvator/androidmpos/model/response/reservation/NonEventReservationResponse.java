/*
 * Holds a reservations payload as one string, empty until filled.
 */
package com.valvator.androidmpos.model.response.reservation;

public class NonEventReservationResponse {
	private String reservations = "";

    public String getReservations() {
        return reservations;
    }
}
