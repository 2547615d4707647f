/*
 * Pairs a lot id with an event id for one request; the constructor sets both, and the getters and
 * setters read or replace each value on its own.
 */
package com.valvator.androidmpos.model.request;

public class LotSpaceRequest {

    private int lotId;
    private int eventId;

    public LotSpaceRequest(int lotId, int eventId) {
        this.lotId = lotId;
        this.eventId = eventId;
    }

    public int getLotId() {
        return lotId;
    }

    public void setLotId(int lotId) {
        this.lotId = lotId;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
