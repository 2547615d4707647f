/*
 * Carries a reservation search result between components as an event object; the getter and setter
 * read and replace the single wrapped response, with no null check.
 */
package com.valvator.androidmpos.event;

import com.valvator.androidmpos.model.response.reservation.ReservationSearchResponse;

public class PermitReservationSearchResponse {

    private ReservationSearchResponse reservations;

    public PermitReservationSearchResponse(ReservationSearchResponse reservations) {
        this.reservations = reservations;
    }

    public ReservationSearchResponse getPermitReservationSearch() {
        return reservations;
    }

    public void setPermitReservationSearch(ReservationSearchResponse reservations) {
        this.reservations = reservations;
    }

}
