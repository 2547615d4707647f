/*
 * Holds one VIP entry for an event (ids, name, admit status, details, start date, license plate
 * and location) plus a selection flag kept on the object itself. The String fields start as empty
 * strings, so a fresh instance reads "" rather than null until a setter assigns something else.
 */
package com.valvator.androidmpos.model.response.vip;

public class EventVIP {
    private int eventVIPId;
    private int eventId;
    private String vipName = "";
    private String admitStatus = "";
    private String vipDetails = "";
    private String eventStartDate = "";
    /**
     * Selection state is exposed in two forms: as a boolean by isSelected and as 1 or 0 by
     * getSelectedPos.
     */
    private boolean isSelected = false;
    private String licensePlate = "";


    /**
     * Has no initializer, so it reads 0 until setLocationId is called.
     */
    private int locationId;

    public String getAdmitStatus() {
        return admitStatus;
    }

    public void setAdmitStatus(String admitStatus) {
        this.admitStatus = admitStatus;
    }

    public int getEventVIPId() {
        return eventVIPId;
    }

    public void setEventVIPId(int eventVIPId) {
        this.eventVIPId = eventVIPId;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getVipDetails() {
        return vipDetails;
    }

    public void setVipDetails(String vipDetails) {
        this.vipDetails = vipDetails;
    }

    public String getEventStartDate() {
        return eventStartDate;
    }

    public void setEventStartDate(String eventStartDate) {
        this.eventStartDate = eventStartDate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Maps the flag to an int. True gives 1 and false gives 0.
     */
    public int getSelectedPos() {
        return (isSelected) ? 1 : 0;
    }


    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }
}
