/*
 * Mutable pair of strings, a location id and a licence plate number, set by the constructor or by
 * setters.
 */
package com.valvator.androidmpos.event;

public class LicensePlateData  {

    private String licensePlateNumber;
    private String locationId;

    /**
     * Takes `locationId` first and the plate number second, the reverse of the field order;
     * swapping the arguments stores each value in the other field.
     */
    public LicensePlateData(String locationId, String licensePlateNumber) {
        this.locationId = locationId;
        this.licensePlateNumber = licensePlateNumber;
    }

    /**
     * Leaves both fields null until the setters fill them.
     */
    public LicensePlateData() {
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

}
