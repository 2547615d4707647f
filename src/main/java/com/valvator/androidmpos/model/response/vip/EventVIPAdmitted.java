/*
 * Records one admission of an event VIP: which VIP, when, at which lot, by which user id and user
 * name, when it was last updated, and the admission record's own id. The empty constructor suits
 * filling through setters, and the full constructor sets every field in one call.
 */
package com.valvator.androidmpos.model.response.vip;

public class EventVIPAdmitted {
    private int eventVIPId;
    private String admittedOn;
    private int lotId;
    private int admittedBy;
    private String updated;
    private String admittedByUser;
    private int eventVIPAdmittedId;


    /**
     * Sets the three strings to "" and leaves the four int ids at 0, so no getter returns null on
     * a fresh instance.
     */
    public EventVIPAdmitted() {
        this.admittedOn = "";
        this.updated = "";
        this.admittedByUser = "";
    }

    /**
     * Copies each argument straight into its field with no checks, so a null string argument is
     * stored as null and later returned as null.
     */
    public EventVIPAdmitted(int eventVIPId, String admittedOn, int lotId, int admittedBy, String updated, String admittedByUser, int eventVIPAdmittedId) {
        this.eventVIPId = eventVIPId;
        this.admittedOn = admittedOn;
        this.lotId = lotId;
        this.admittedBy = admittedBy;
        this.updated = updated;
        this.admittedByUser = admittedByUser;
        this.eventVIPAdmittedId = eventVIPAdmittedId;
    }

    public int getEventVIPId() {
        return eventVIPId;
    }

    public void setEventVIPId(int eventVIPId) {
        this.eventVIPId = eventVIPId;
    }

    public String getAdmittedOn() {
        return admittedOn;
    }

    public void setAdmittedOn(String admittedOn) {
        this.admittedOn = admittedOn;
    }

    public int getLotId() {
        return lotId;
    }

    public void setLotId(int lotId) {
        this.lotId = lotId;
    }

    public int getAdmittedBy() {
        return admittedBy;
    }

    public void setAdmittedBy(int admittedBy) {
        this.admittedBy = admittedBy;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getAdmittedByUser() {
        return admittedByUser;
    }

    public void setAdmittedByUser(String admittedByUser) {
        this.admittedByUser = admittedByUser;
    }

    public int getEventVIPAdmittedId() {
        return eventVIPAdmittedId;
    }

    public void setEventVIPAdmittedId(int eventVIPAdmittedId) {
        this.eventVIPAdmittedId = eventVIPAdmittedId;
    }
}
