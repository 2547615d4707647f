/*
 * Holds scanned data text and an optional message.
 */
package com.valvator.androidmpos.event;

public class PlayerCardData {
    private String scannedData;
    private String message;

    /**
     * Leaves `message` null. Only the two-argument constructor sets it, and there is no setter for
     * it.
     */
    public PlayerCardData(String scannedData) {
        this.scannedData = scannedData;
    }

    public PlayerCardData(String scannedData, String message) {
        this.scannedData = scannedData;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getScannedData() {
        return scannedData;
    }

    public void setScannedData(String scannedData) {
        this.scannedData = scannedData;
    }
}
