/*
 * Marker object whose type alone carries meaning; it holds no data.
 */
package com.valvator.androidmpos.event;

public class ReservationFailedResponse {
    public ReservationFailedResponse(){

    }
}
