/*
 * Holds an event's id, name, start and end dates, update stamp and VIP single-entry flag. It can
 * be built empty and filled through setters, or filled at once through the full constructor. It
 * implements Serializable so it can be written out whole.
 */
package com.valvator.androidmpos.model.response.syncupdate;

import java.io.Serializable;

/**
 * An event (GetAllSyncUpdates "event" list; Event table). Dates come as "yyyy-MM-ddTHH:mm:ss" and are
 * stored with a space for the T.
 */
public class Event implements Serializable {

    /**
     * An int, so it is 0 until it is set.
     */
    private int eventId;
    private String eventName;
    /**
     * Dates are kept as text, and this class does no parsing, so each holds whatever string its
     * setter was given.
     */
    private String eventStartDate;
    private String eventEndDate;
    private String updated;
    /**
     * Defaults to true, and the no-argument constructor keeps that default, so an Event built that
     * way and never set reports true.
     */
    private boolean vipSingleEntry = true;

    public Event() {
    }

    /**
     * Sets every field, so the flag takes the value passed in rather than its default.
     */
    public Event(int eventId, String eventName, String eventStartDate, String eventEndDate, String updated,
                 boolean vipSingleEntry) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.eventStartDate = eventStartDate;
        this.eventEndDate = eventEndDate;
        this.updated = updated;
        this.vipSingleEntry = vipSingleEntry;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventStartDate() {
        return eventStartDate;
    }

    public void setEventStartDate(String eventStartDate) {
        this.eventStartDate = eventStartDate;
    }

    public String getEventEndDate() {
        return eventEndDate;
    }

    public void setEventEndDate(String eventEndDate) {
        this.eventEndDate = eventEndDate;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public boolean isVipSingleEntry() {
        return vipSingleEntry;
    }

    public void setVipSingleEntry(boolean vipSingleEntry) {
        this.vipSingleEntry = vipSingleEntry;
    }

}
