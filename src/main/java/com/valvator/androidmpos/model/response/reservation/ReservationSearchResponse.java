/*
 * Wraps a ReservationSearch list; it has no initializer, so the getter returns null if nothing
 * fills it.
 */
package com.valvator.androidmpos.model.response.reservation;

import java.util.List;

public class ReservationSearchResponse {
	private List<ReservationSearch> reservation;

    public List<ReservationSearch> getReservation() {
        return reservation;
    }
}
