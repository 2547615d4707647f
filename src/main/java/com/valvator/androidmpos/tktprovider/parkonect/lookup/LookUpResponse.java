/*
 * A mutable holder for a lookup reply that pairs a message with a list of reservations. The getter
 * returns the stored list itself, not a copy.
 */
package com.valvator.androidmpos.tktprovider.parkonect.lookup;

import java.util.List;

public class LookUpResponse {
    private String Message;
    private List<Reservation> Reservations;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public List<Reservation> getReservations() {
        return Reservations;
    }

    public void setReservations(List<Reservation> reservations) {
        this.Reservations = reservations;
    }
}
