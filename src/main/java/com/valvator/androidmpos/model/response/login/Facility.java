/*
 * Holds facility details from the login response: name, street number and name, phone, and close
 * time as strings, plus two int settings. Only mode, receipt printing and close time have setters.
 */
package com.valvator.androidmpos.model.response.login;

public class Facility {

    /**
     * The ints start at 0 in a new instance. Nothing here limits or explains their range, and the
     * getters return them as stored.
     */
    private int facility_receiptprinting;
    private int facility_mode;
    /**
     * No method in this class assigns the name, street or phone fields, so they stay null unless
     * filled from outside the shown methods.
     */
    private String facility_name;
    private String facility_street_num;
    private String facility_street_name;
    private String facility_phone;
    private String facility_CloseTime;

    public String getFacilityName() {
        return facility_name;
    }

    public String getFacilityStreetNum() {
        return facility_street_num;
    }

    public String getFacilityStreetName() {
        return facility_street_name;
    }

    public String getFacilityPhone() {
        return facility_phone;
    }

    public int getFacility_mode() {
        return facility_mode;
    }

    public void setFacility_mode(int facility_mode) {
        this.facility_mode = facility_mode;
    }

    public int getFacility_receiptprinting() {
        return facility_receiptprinting;
    }

    public void setFacility_receiptprinting(int facility_receiptprinting) {
        this.facility_receiptprinting = facility_receiptprinting;
    }

    public String getFacility_CloseTime() {
        return facility_CloseTime;
    }

    public void setFacility_CloseTime(String facility_CloseTime) {
        this.facility_CloseTime = facility_CloseTime;
    }
}
