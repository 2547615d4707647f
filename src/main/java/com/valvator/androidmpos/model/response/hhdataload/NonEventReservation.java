/*
 * Wraps one string named nonEventReservations, so each element of a data-load reservation list
 * holds a single string.
 */
package com.valvator.androidmpos.model.response.hhdataload;

public class NonEventReservation {

    private String nonEventReservations;

    public String getNonEventReservations() {
        return nonEventReservations;
    }

    public void setNonEventReservations(String nonEventReservations) {
        this.nonEventReservations = nonEventReservations;
    }
}
