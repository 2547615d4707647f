/*
 * Wraps a single BarcodeEntryResponseBody in a package-private body field, which stays null until
 * setBody assigns it.
 */
package com.valvator.androidmpos.tktprovider.seatgeek.model;

public class BarcodeEntryResponse {

    BarcodeEntryResponseBody body;

    public BarcodeEntryResponseBody getBody() {
        return body;
    }

    public void setBody(BarcodeEntryResponseBody body) {
        this.body = body;
    }
}
