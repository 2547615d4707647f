/*
 * Describes one validation tied to an event: its id, name, active flag, amount and update stamp,
 * each with a plain getter and setter. Strings start empty. validationActive is an int, so how it
 * is read as a flag is left to callers.
 */
package com.valvator.androidmpos.model.response.syncupdate;

public class EventValidation {
    private int eventValidationId;
    private int eventId;
    private String validationName = "";
    private int validationActive;
    /**
     * This is a boxed Double, null until set, so callers must check it before unboxing to double.
     */
    private Double validationAmount;
    /**
     * The update stamp is kept as raw text; no parsing or ordering happens here.
     */
    private String updated = "";

    public int getEventValidationId() {
        return eventValidationId;
    }

    public void setEventValidationId(int eventValidationId) {
        this.eventValidationId = eventValidationId;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getValidationName() {
        return validationName;
    }

    public void setValidationName(String validationName) {
        this.validationName = validationName;
    }

    public int getValidationActive() {
        return validationActive;
    }

    public void setValidationActive(int validationActive) {
        this.validationActive = validationActive;
    }

    public Double getValidationAmount() {
        return validationAmount;
    }

    public void setValidationAmount(Double validationAmount) {
        this.validationAmount = validationAmount;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
