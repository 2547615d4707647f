/*
 * Holds a reservation's ids, its transaction id and an error, all as text. Ids are therefore
 * compared as strings, and a value must be compared with equals, not with ==.
 */
package com.valvator.androidmpos.model.response.reservation;

/**
 * A reservation found by GetReservation. xActionId is "0" while the reservation is unused.
 */
public class ReservationSearch {

    private String reservationId;
    private String eventId;
    private String lotId;
    private String zoneId;
    private String validationId;
    private String exceptionId;
    /**
     * Text, so "00" or " 0" would not equal "0".
     */
    private String xActionId;
    /**
     * Null until it is set, like every other field here.
     */
    private String error;

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getLotId() {
        return lotId;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getValidationId() {
        return validationId;
    }

    public void setValidationId(String validationId) {
        this.validationId = validationId;
    }

    public String getExceptionId() {
        return exceptionId;
    }

    public void setExceptionId(String exceptionId) {
        this.exceptionId = exceptionId;
    }

    /**
     * The accessor names keep a lower-case x after get and set: getxActionId and setxActionId.
     */
    public String getxActionId() {
        return xActionId;
    }

    public void setxActionId(String xActionId) {
        this.xActionId = xActionId;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

}
