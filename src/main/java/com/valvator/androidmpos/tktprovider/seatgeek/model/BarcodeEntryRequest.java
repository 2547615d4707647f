/*
 * Mutable holder for one barcode entry request: a scanner session id, the barcode text, a barcode
 * info type string and an int scan action, each read and written through its own plain getter and
 * setter.
 */
package com.valvator.androidmpos.tktprovider.seatgeek.model;

public class BarcodeEntryRequest {

    private String scannerSessionId, barcode, barcodeInfoType;
    /**
     * No default is set here, so the scan action reads 0 until setScanAction is called.
     */
    private int scanAction;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getScanAction() {
        return scanAction;
    }

    public void setScanAction(int scanAction) {
        this.scanAction = scanAction;
    }

    public String getBarcodeInfoType() {
        return barcodeInfoType;
    }

    public void setBarcodeInfoType(String barcodeInfoType) {
        this.barcodeInfoType = barcodeInfoType;
    }

    public String getScannerSessionId() {
        return scannerSessionId;
    }

    public void setScannerSessionId(String scannerSessionId) {
        this.scannerSessionId = scannerSessionId;
    }
}
