/*
 * Fieldless event class with an explicit no-argument constructor; it carries no data.
 */
package com.valvator.androidmpos.event;

public class FvReservationSearchRequested {

    public FvReservationSearchRequested() {
    }
}
