/*
 * Mutable holder of three strings, a scanning session id, a scanner gate name and a scanner hall
 * name, each null until its setter runs.
 */
package com.valvator.androidmpos.tktprovider.seatgeek.model;

public class ScannerSessionResponse {

    /**
     * The id is named scanningSessionId here, while BarcodeEntryRequest calls its session field
     * scannerSessionId.
     */
    private String scanningSessionId, scannerGateName, scannerHallName;

    public String getScanningSessionId() {
        return scanningSessionId;
    }

    public void setScanningSessionId(String scanningSessionId) {
        this.scanningSessionId = scanningSessionId;
    }

    public String getScannerGateName() {
        return scannerGateName;
    }

    public void setScannerGateName(String scannerGateName) {
        this.scannerGateName = scannerGateName;
    }

    public String getScannerHallName() {
        return scannerHallName;
    }

    public void setScannerHallName(String scannerHallName) {
        this.scannerHallName = scannerHallName;
    }
}
