/*
 * A mutable holder that pairs a reservation's barcode with its status string. Setters fill it and
 * getters read it, with no checks on either value.
 */
package com.valvator.androidmpos.tktprovider.parkonect.lookup;

public class Reservation {
    private String Barcode;
    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        this.Barcode = barcode;
    }
}
