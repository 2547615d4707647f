/*
 * Mutable holder for a scanner session request: a scanning point id, an int scanning point type
 * and a forceOpen flag, each with a plain getter and setter.
 */
package com.valvator.androidmpos.tktprovider.seatgeek.model;

public class ScannerSessionRequest {

    private String scanningPointId;
    /**
     * Reads 0 until setScanningPointType is called.
     */
    private int scanningPointType;
    private boolean forceOpen;

    public String getScanningPointId() {
        return scanningPointId;
    }

    public void setScanningPointId(String scanningPointId) {
        this.scanningPointId = scanningPointId;
    }

    public int getScanningPointType() {
        return scanningPointType;
    }

    public void setScanningPointType(int scanningPointType) {
        this.scanningPointType = scanningPointType;
    }

    /**
     * Named getForceOpen rather than isForceOpen; it returns false until setForceOpen runs.
     */
    public boolean getForceOpen() {
        return forceOpen;
    }

    public void setForceOpen(boolean forceOpen) {
        this.forceOpen = forceOpen;
    }
}
