/*
 * Pairs a plan name with a scanned identifier. Both are set in the constructor and can be replaced
 * later through setters, with no checks for null or empty values.
 */
package com.valvator.androidmpos.playercard.models;

public class EntryDetails {
    private String planName;
    private String scannedId;

    public EntryDetails(String planName, String scannedId){
        this.planName = planName;
        this.scannedId = scannedId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getScannedId() {
        return scannedId;
    }

    public void setScannedId(String scannedId) {
        this.scannedId = scannedId;
    }
}
