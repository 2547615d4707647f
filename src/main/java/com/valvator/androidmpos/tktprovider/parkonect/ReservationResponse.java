/*
 * Success flag and list of Reservations for a reservation reply; the class sets neither itself, so
 * they read false and null until populated.
 */
package com.valvator.androidmpos.tktprovider.parkonect;

import com.valvator.androidmpos.model.response.reservation.Reservations;

import java.util.List;

/**
 * Model class for Reservation Response
 */
public class ReservationResponse {
    private boolean success;
    private List<Reservations> reservations;

    public boolean isSuccess() {
        return success;
    }

    public List<Reservations> getReservations() {
        return reservations;
    }
}
